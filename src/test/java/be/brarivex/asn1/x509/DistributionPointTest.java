/*
 * Decodes the test certificate's CRL distribution points and freshest CRL extensions and checks
 * every part of each point. It confirms byte-identical re-encoding and checks that an unknown tag
 * is rejected.
 */
package be.brarivex.asn1.x509;

import static be.brarivex.asn1.x509.TestCertificate.extension;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.ReasonFlags;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.junit.Test;

import be.brarivex.asn1.x509.extensions.CRLDistributionPoints;
import be.brarivex.asn1.x509.extensions.FreshestCRL;

/** Job 6: CRL distribution points and freshest CRL. */
public class DistributionPointTest {
	@Test
	public void distributionPoints() throws Exception {
		ASN1Object value = extension(X509Extensions.CRLDistributionPoints);
		CRLDistributionPoints points = CRLDistributionPoints.getInstance(value);
		DistributionPoint first = points.getDistributionPointVector().get(0);
		assertFullName("http://crl.example.org/a.crl", first.getDistributionPoint());
		// intValue of the reasons bit string must equal the OR of the two ReasonFlags constants,
		// so exactly those two reasons are set.
		assertEquals(ReasonFlags.keyCompromise | ReasonFlags.cACompromise, first.getReasons().intValue());
		// The issuer is a directoryName, so its name is an RDNSequence and prints in string form.
		assertEquals("CN=CRL Issuer,C=BE", first.getCRLIssuer().getGeneralNameVector().get(0).getName().toString());
		DistributionPoint second = points.getDistributionPointVector().get(1);
		assertFullName("http://crl.example.org/b.crl", second.getDistributionPoint());
		// The second point carries only a name, so the absent [1] and [2] stay null.
		assertNull(second.getReasons());
		assertNull(second.getCRLIssuer());
		// The round trip covers a full point and a name-only one, showing that unset parts are
		// omitted and tags are written as read.
		assertArrayEquals(value.getEncoded(), points.getDEREncoded());

		ASN1Object freshestValue = extension(X509Extensions.FreshestCRL);
		FreshestCRL freshest = FreshestCRL.getInstance(freshestValue);
		assertFullName("http://crl.example.org/delta.crl", freshest.getDistributionPointVector().get(0).getDistributionPoint());
		assertArrayEquals(freshestValue.getEncoded(), freshest.getDEREncoded());
	}

	@Test
	public void unknownTagIsRejected() {
		assertThrows(IllegalArgumentException.class,
				() -> DistributionPoint.getInstance(new DERSequence(new DERTaggedObject(false, 3, new DERSequence()))));
	}

	private static void assertFullName(String uri, DistributionPointName name) {
		assertEquals(DistributionPointName.FULL_NAME, name.getType());
		// Library types are used here because DistributionPoint stores the library's
		// DistributionPointName, whose full name is the library's GeneralNames.
		org.bouncycastle.asn1.x509.GeneralName fullName = ((org.bouncycastle.asn1.x509.GeneralNames) name.getName()).getNames()[0];
		assertEquals(uri, ((DERIA5String) fullName.getName()).getString());
	}
}
