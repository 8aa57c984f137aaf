/*
 * Parses the certificate's private key usage period with both classes and checks both dates, read
 * as midnight UTC, along with the re-encoded bytes. It also builds the value from the two dates
 * with each constructor and expects the certificate's exact encoding. A second test feeds a field
 * tagged 2 and expects both parsers to throw.
 */
package be.brarivex.asn1.x509;

import static be.brarivex.asn1.x509.TestCertificate.extension;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.junit.Test;

/** Job 9: private key usage period, with RFC 5280's implicit tags, in both packages. */
public class PrivateKeyUsagePeriodTest {
	@Test
	public void privateKeyUsagePeriod() throws Exception {
		ASN1Object value = extension(X509Extensions.PrivateKeyUsagePeriod);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Without UTC, parse would use the JVM's default zone, and the expected instants would
		// shift on machines set to another zone.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date notBefore = format.parse("2025-01-01");
		Date notAfter = format.parse("2026-01-01");

		PrivateKeyUsagePeriod period = PrivateKeyUsagePeriod.getInstance(value);
		assertEquals(notBefore, period.getNotBeforeDate());
		assertEquals(notAfter, period.getNotAfterDate());
		assertArrayEquals(value.getEncoded(), period.getDEREncoded());
		be.brarivex.asn1.x509.extensions.PrivateKeyUsagePeriod period2 = be.brarivex.asn1.x509.extensions.PrivateKeyUsagePeriod.getInstance(value);
		assertEquals(notBefore, period2.getNotBeforeDate());
		assertEquals(notAfter, period2.getNotAfterDate());
		assertArrayEquals(value.getEncoded(), period2.getDEREncoded());

		// For these bytes to match, each constructor must write both fields under implicit tags 0
		// and 1, using the same time encoding as the certificate.
		assertArrayEquals(value.getEncoded(), new PrivateKeyUsagePeriod(notBefore, notAfter).getDEREncoded());
		assertArrayEquals(value.getEncoded(), new be.brarivex.asn1.x509.extensions.PrivateKeyUsagePeriod(notBefore, notAfter).getDEREncoded());
	}

	@Test
	public void tagTwoIsRejected() {
		// Only tags 0 and 1 are defined for this sequence, so an implicitly tagged field numbered
		// 2 must be refused with IllegalArgumentException.
		DERSequence tagTwo = new DERSequence(new DERTaggedObject(false, 2, new DERGeneralizedTime(new Date(0))));
		assertThrows(IllegalArgumentException.class, () -> PrivateKeyUsagePeriod.getInstance(tagTwo));
		assertThrows(IllegalArgumentException.class, () -> be.brarivex.asn1.x509.extensions.PrivateKeyUsagePeriod.getInstance(tagTwo));
	}
}
