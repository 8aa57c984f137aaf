/*
 * Reads the test certificate's name-constraints extension and parses it with both NameConstraints
 * classes, the one in this package and the one in the extensions package. Each parse must expose
 * the expected first permitted and first excluded subtree, and re-encoding must give back the
 * exact bytes read. A hand-built sequence that carries only the excluded field then checks that a
 * missing permitted field comes back as null.
 */
package be.brarivex.asn1.x509;

import static be.brarivex.asn1.x509.TestCertificate.extension;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.junit.Test;

/** Job 4: name constraints, in both packages. */
public class NameConstraintsTest {
	@Test
	public void nameConstraints() throws Exception {
		ASN1Object value = extension(X509Extensions.NameConstraints);
		NameConstraints constraints = NameConstraints.getInstance(value);
		assertSubtrees(constraints.getPermittedSubtrees(), constraints.getExcludedSubtrees());
		// Byte-equal DER proves the parse kept every field and re-encodes it in the same form.
		assertArrayEquals(value.getEncoded(), constraints.getDEREncoded());
		be.brarivex.asn1.x509.extensions.NameConstraints constraints2 = be.brarivex.asn1.x509.extensions.NameConstraints.getInstance(value);
		assertSubtrees(constraints2.getPermittedSubtrees(), constraints2.getExcludedSubtrees());
		assertArrayEquals(value.getEncoded(), constraints2.getDEREncoded());

		// Implicit tag 1 marks the excluded subtrees, so with no tag 0 present,
		// getPermittedSubtrees must return null.
		DERSequence onlyExcluded = new DERSequence(new DERTaggedObject(false, 1, constraints.getExcludedSubtrees()));
		assertNull(NameConstraints.getInstance(onlyExcluded).getPermittedSubtrees());
		assertNull(be.brarivex.asn1.x509.extensions.NameConstraints.getInstance(onlyExcluded).getPermittedSubtrees());
	}

	private static void assertSubtrees(GeneralSubtrees permitted, GeneralSubtrees excluded) {
		// Only the first entry of each vector is checked, and get(0) throws if a vector is empty.
		GeneralName dns = permitted.getGeneralSubtreeVector().get(0).getBase();
		assertEquals(GeneralName.dNSName, dns.getTagNo());
		assertEquals(".example.org", ((DERIA5String) dns.getName()).getString());
		GeneralName ip = excluded.getGeneralSubtreeVector().get(0).getBase();
		assertEquals(GeneralName.iPAddress, ip.getTagNo());
		// The IP base is compared as the hex text of its raw octets, which Hex.encode writes in
		// lowercase.
		assertEquals("c6336400ffffff00", new String(Hex.encode(((ASN1OctetString) ip.getName()).getOctets())));
	}
}
