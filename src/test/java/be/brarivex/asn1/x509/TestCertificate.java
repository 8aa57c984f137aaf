/*
 * Loads the test certificate from the classpath and unwraps extension values for the tests.
 * getExtensionValue returns the DER OCTET STRING that wraps an extension, so extension parses
 * twice: first the wrapper, then the wrapped bytes.
 */
package be.brarivex.asn1.x509;

import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERObjectIdentifier;

/**
 * src/test/resources/certificate.pem, which carries every extension of the jobs; the README's
 * example runs on it too.
 */
public class TestCertificate {
	public static X509Certificate get() throws Exception {
		// Each call reads and parses the resource again, so no certificate state is shared between
		// tests.
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(TestCertificate.class.getResourceAsStream("/certificate.pem"));
	}

	/** The value of an extension, read as the example reads it. */
	public static ASN1Object extension(DERObjectIdentifier oid) throws Exception {
		// The outer parse yields the OCTET STRING, and its octets are the encoded extension value
		// that the inner parse turns into the returned object.
		return ASN1Object.fromByteArray(
				ASN1OctetString.getInstance(ASN1Object.fromByteArray(get().getExtensionValue(oid.getId()))).getOctets());
	}
}
