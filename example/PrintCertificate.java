/*
 * Reads one certificate from the file named by the first argument and prints its subject through
 * RDNSequence. It then walks a fixed table that maps extension OIDs to decoders. For every
 * extension the certificate carries, it prints the decoder's class name, the OID and an ASN1Dump
 * of the re-encoded value. The table is a LinkedHashMap, so output follows insertion order rather
 * than the certificate's order, and extensions outside the table are never printed. Each extension
 * is decoded in its own try block, so a failure prints one "cannot decode" line and the rest still
 * print.
 */
import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.asn1.x509.X509Extensions;

import be.brarivex.asn1.x509.PolicyInformation;
import be.brarivex.asn1.x509.RDNSequence;
import be.brarivex.asn1.x509.extensions.*;

/**
 * The library's example: prints a certificate's subject, then each extension that the library
 * covers, decoded by its class. Usage: PrintCertificate <certificate file, PEM or DER>
 */
public class PrintCertificate {
	/**
	 * Lets the getInstance factories of unrelated extension classes share one map value type; each
	 * turns a parsed ASN.1 object into the decoded extension.
	 */
	interface Decoder {
		ASN1Encodable decode(Object value);
	}

	public static void main(String[] args) throws Exception {
		X509Certificate cert;
		try (FileInputStream in = new FileInputStream(args[0])) {
			// CertificateFactory accepts both PEM and DER input here, which is why the usage line
			// allows either.
			cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
		System.out.println("Subject: "
				+ RDNSequence.getInstance(ASN1Object.fromByteArray(cert.getSubjectX500Principal().getEncoded())));

		Map<String, Decoder> decoders = new LinkedHashMap<String, Decoder>();
		decoders.put(X509Extensions.ExtendedKeyUsage.getId(), ExtendedKeyUsage::getInstance);
		decoders.put(X509Extensions.SubjectAlternativeName.getId(), SubjectAltName::getInstance);
		decoders.put(X509Extensions.IssuerAlternativeName.getId(), IssuerAltName::getInstance);
		decoders.put(X509Extensions.NameConstraints.getId(), NameConstraints::getInstance);
		decoders.put(X509Extensions.CRLDistributionPoints.getId(), CRLDistributionPoints::getInstance);
		decoders.put(X509Extensions.FreshestCRL.getId(), FreshestCRL::getInstance);
		decoders.put(X509Extensions.PrivateKeyUsagePeriod.getId(), PrivateKeyUsagePeriod::getInstance);
		decoders.put(X509Extensions.InhibitAnyPolicy.getId(), InhibitAnyPolicy::getInstance);
		decoders.put(X509Extensions.PolicyMappings.getId(), PolicyMappings::getInstance);
		decoders.put(X509Extensions.AuthorityInfoAccess.getId(), AuthorityInformationAccess::getInstance);
		decoders.put(X509Extensions.SubjectInfoAccess.getId(), SubjectInformationAccess::getInstance);
		decoders.put(X509Extensions.QCStatements.getId(), QCStatements::getInstance);
		decoders.put(X509Extensions.BiometricInfo.getId(), BiometricSyntax::getInstance);
		// certificatePolicies has no class of its own: each of its elements goes through PolicyInformation
		decoders.put(X509Extensions.CertificatePolicies.getId(), null);

		for (Map.Entry<String, Decoder> entry : decoders.entrySet()) {
			// Returns null when the certificate lacks this extension, so absent ones are skipped
			// without output.
			byte[] extension = cert.getExtensionValue(entry.getKey());
			if (extension == null) {
				continue;
			}
			try {
				// getExtensionValue's bytes are a DER OCTET STRING wrapping the extension value,
				// so they are parsed once to unwrap it and again to get the extension's own
				// structure.
				ASN1Object value = ASN1Object.fromByteArray(
						ASN1OctetString.getInstance(ASN1Object.fromByteArray(extension)).getOctets());
				if (entry.getValue() != null) {
					print(entry.getKey(), entry.getValue().decode(value));
				} else {
					for (Enumeration e = ASN1Sequence.getInstance(value).getObjects(); e.hasMoreElements();) {
						print(entry.getKey(), PolicyInformation.getInstance(e.nextElement()));
					}
				}
			} catch (Exception e) {
				System.out.println(entry.getKey() + ": cannot decode: " + e);
			}
		}
	}

	static void print(String oid, ASN1Encodable value) {
		System.out.println(value.getClass().getSimpleName() + " (" + oid + "):");
		System.out.print(ASN1Dump.dumpAsString(value.toASN1Object()));
	}
}
