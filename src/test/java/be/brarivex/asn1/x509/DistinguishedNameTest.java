/*
 * Tests RDNSequence both ways: parsing and rebuilding the test certificate's subject, and building
 * names from strings. It compares string forms and DER bytes against X500Principal's encoding, and
 * also checks AttributeTypeAndValue's RFC 2253 escaping and hex fallback.
 */
package be.brarivex.asn1.x509;

import static org.bouncycastle.asn1.x509.X509Name.CN;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.junit.Test;

/** Job 3: distinguished names and RFC 2253 strings. */
public class DistinguishedNameTest {

	@Test
	public void distinguishedNames() throws Exception {
		byte[] subject = TestCertificate.get().getSubjectX500Principal().getEncoded();
		RDNSequence parsed = RDNSequence.getInstance(ASN1Object.fromByteArray(subject));
		assertEquals("CN=Test,O=Org,C=BE", parsed.toString());
		assertArrayEquals(subject, parsed.getDEREncoded());

		byte[] expected = new X500Principal("CN=Test,O=Org,C=BE").getEncoded();
		// Rebuilding from the parsed RDNs must give back the subject's bytes exactly.
		assertArrayEquals(subject, new RDNSequence(parsed.getRelativeDistinguishedNames()).getDEREncoded());

		for (RDNSequence name : new RDNSequence[] { new RDNSequence("CN=Test,O=Org,C=BE"),
				RDNSequence.newInstance("CN=Test,O=Org,C=BE") }) {
			assertEquals("CN=Test,O=Org,C=BE", name.toString());
			assertArrayEquals(expected, name.getDEREncoded());
		}

		String multiValued = new RDNSequence("CN=A+OU=B,C=BE").toString();
		// Inside the first RDN, CN and OU may come out in either order; only their grouping by '+'
		// ahead of C is checked.
		assertTrue(multiValued, multiValued.equals("CN=A+OU=B,C=BE") || multiValued.equals("OU=B+CN=A,C=BE"));
	}

	@Test
	public void rfc2253Rules() {
		// Without names, getRFC2253Name writes each type as its dotted OID and each value as '#'
		// plus hex.
		assertEquals("2.5.4.3=#130454657374,2.5.4.6=#13024245", new RDNSequence("CN=Test,C=BE").getRFC2253Name());
		// All seven special characters are escaped, and '#' is escaped only because it comes
		// first.
		assertEquals("CN=\\#a\\,b\\+c\\\"\\\\\\<\\>\\;", new AttributeTypeAndValue(CN, new DERUTF8String("#a,b+c\"\\<>;"))
				.toRFC2253(AttributeTypeAndValue.getDefaultMap()));
		assertEquals("CN=\\ x\\ ", new AttributeTypeAndValue(CN, new DERUTF8String(" x "))
				.toRFC2253(AttributeTypeAndValue.getDefaultMap()));
		assertEquals("CN=#020101", new AttributeTypeAndValue(CN, new org.bouncycastle.asn1.DERInteger(1))
				.toRFC2253(AttributeTypeAndValue.getDefaultMap()));

		assertThrows(IllegalArgumentException.class, () -> AttributeTypeAndValue.getInstance(
				new DERSequence(new ASN1Encodable[] { CN, new DERUTF8String("a"), new DERUTF8String("b") })));
	}
}
