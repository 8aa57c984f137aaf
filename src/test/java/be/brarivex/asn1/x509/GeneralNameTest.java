/*
 * Decodes the test certificate's subject and issuer alternative names through this package's
 * GeneralName and checks each alternative's tag and value. It confirms byte-identical re-encoding
 * and encodes a name built by hand.
 */
package be.brarivex.asn1.x509;

import static be.brarivex.asn1.x509.TestCertificate.extension;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.junit.Test;

import be.brarivex.asn1.x509.extensions.IssuerAltName;
import be.brarivex.asn1.x509.extensions.SubjectAltName;
import be.brarivex.asn1.x509.extensions.SubjectAlternativeName;

/** Job 2: alternative names. */
public class GeneralNameTest {
	@Test
	public void alternativeNames() throws Exception {
		ASN1Object value = extension(X509Extensions.SubjectAlternativeName);
		Vector<GeneralName> names = SubjectAltName.getInstance(value).getGeneralNames();
		// Order follows the certificate: dNSName [2], rfc822Name [1], URI [6], iPAddress [7] and
		// directoryName [4].
		assertEquals(5, names.size());
		assertIA5(2, "example.org", names.get(0));
		assertIA5(1, "user@example.org", names.get(1));
		assertIA5(6, "https://example.org/", names.get(2));
		assertEquals(7, names.get(3).getTagNo());
		// iPAddress is kept as its raw octets, four bytes here.
		assertArrayEquals(new byte[] { (byte) 192, 0, 2, 1 }, ((ASN1OctetString) names.get(3).getName()).getOctets());
		assertEquals(4, names.get(4).getTagNo());
		// The directoryName went through the explicit [4] path and so prints as an RDNSequence
		// string.
		assertEquals("CN=Alt,O=Org,C=BE", names.get(4).getName().toString());
		assertArrayEquals(value.getEncoded(), SubjectAltName.getInstance(value).getDEREncoded());
		// SubjectAltName and SubjectAlternativeName must both re-encode the value to the same
		// bytes.
		assertArrayEquals(value.getEncoded(), SubjectAlternativeName.getInstance(value).getDEREncoded());

		ASN1Object issuer = extension(X509Extensions.IssuerAlternativeName);
		IssuerAltName issuerAltName = IssuerAltName.getInstance(issuer);
		assertIA5(6, "https://issuer.example.org/", issuerAltName.getGeneralNames().get(0));
		assertArrayEquals(issuer.getEncoded(), issuerAltName.getDEREncoded());

		// A hand-built dNSName must encode to fixed bytes, which checks the implicit [2] tag on
		// output without any parsed input.
		SubjectAltName built = new SubjectAltName(new GeneralName(2, new DERIA5String("example.org")));
		assertEquals("300d820b6578616d706c652e6f7267", new String(Hex.encode(built.getDEREncoded())));
	}

	@Test
	public void unknownTagIsRejected() {
		assertThrows(IllegalArgumentException.class,
				() -> GeneralName.getInstance(new DERTaggedObject(false, 9, new DERIA5String("x"))));
	}

	private static void assertIA5(int tag, String expected, GeneralName name) {
		assertEquals(tag, name.getTagNo());
		assertEquals(expected, ((DERIA5String) name.getName()).getString());
	}
}
