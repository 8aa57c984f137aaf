/*
 * Checks that the test certificate's authority and subject information access extensions decode
 * into the expected access descriptions and re-encode to exactly their original bytes. It also
 * checks that a malformed description is rejected.
 */
package be.brarivex.asn1.x509;

import static be.brarivex.asn1.x509.TestCertificate.extension;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.junit.Test;

import be.brarivex.asn1.x509.extensions.AuthorityInformationAccess;
import be.brarivex.asn1.x509.extensions.SubjectInformationAccess;

/** Job 5: authority and subject information access. */
public class AccessDescriptionTest {
	@Test
	public void informationAccess() throws Exception {
		ASN1Object aiaValue = extension(X509Extensions.AuthorityInfoAccess);
		AuthorityInformationAccess aia = AuthorityInformationAccess.getInstance(aiaValue);
		// The authority extension holds two descriptions in this order, and both locations are
		// URIs.
		assertAccess("1.3.6.1.5.5.7.48.1", "http://ocsp.example.org/", aia.getAccessDescriptionVector().get(0));
		assertAccess("1.3.6.1.5.5.7.48.2", "http://ca.example.org/ca.crt", aia.getAccessDescriptionVector().get(1));
		// Byte equality shows that encoding keeps element order and tagging unchanged.
		assertArrayEquals(aiaValue.getEncoded(), aia.getDEREncoded());

		ASN1Object siaValue = extension(X509Extensions.SubjectInfoAccess);
		SubjectInformationAccess sia = SubjectInformationAccess.getInstance(siaValue);
		assertAccess("1.3.6.1.5.5.7.48.5", "http://ca.example.org/repo/", sia.getAccessDescriptionVector().get(0));
		assertArrayEquals(siaValue.getEncoded(), sia.getDEREncoded());
	}

	@Test
	public void oneElementIsRejected() {
		assertThrows(IllegalArgumentException.class,
				() -> AccessDescription.getInstance(new DERSequence(new DERObjectIdentifier("1.3.6.1.5.5.7.48.1"))));
	}

	private static void assertAccess(String method, String uri, AccessDescription description) {
		assertEquals(method, description.getAccessMethod().getId());
		// Tag 6 is the uniformResourceIdentifier alternative, whose name GeneralName.getInstance
		// stores as a DERIA5String, so the cast below holds.
		assertEquals(6, description.getAccessLocation().getTagNo());
		assertEquals(uri, ((DERIA5String) description.getAccessLocation().getName()).getString());
	}
}
