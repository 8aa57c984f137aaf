/*
 * Runs each extension type that exists in two forms, one in this package and one in the extensions
 * package, over the same extension value from the test certificate. Both forms must decode the
 * same contents and re-encode to the original bytes. PolicyInformation, which has only the package
 * form, is covered too. Every getInstance must reject an object of the wrong ASN.1 type with
 * IllegalArgumentException.
 */
package be.brarivex.asn1.x509;

import static be.brarivex.asn1.x509.TestCertificate.extension;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.junit.Test;

/** Jobs 1, 7, 8, 10, 11 and 12 on the test certificate's extensions. */
public class ExtensionsTest {
	/**
	 * OID_1 and OID_2 must match the policy identifier and mapping in the test certificate, since
	 * the equality checks below compare against them directly.
	 */
	private static final DERObjectIdentifier OID_1 = new DERObjectIdentifier("1.2.3.4");
	private static final DERObjectIdentifier OID_2 = new DERObjectIdentifier("1.2.3.5");

	@Test
	public void extendedKeyUsage() throws Exception {
		ASN1Object value = extension(X509Extensions.ExtendedKeyUsage);
		ExtendedKeyUsage eku = ExtendedKeyUsage.getInstance(value);
		// Purposes come back as a list in certificate order, server authentication then client
		// authentication.
		assertEquals(Arrays.asList(ExtendedKeyUsage.ServerAuth, ExtendedKeyUsage.ClientAuth), eku.getKeyPurposeIds());
		assertArrayEquals(value.getEncoded(), eku.getDEREncoded());
		be.brarivex.asn1.x509.extensions.ExtendedKeyUsage eku2 = be.brarivex.asn1.x509.extensions.ExtendedKeyUsage.getInstance(value);
		assertEquals(eku.getKeyPurposeIds(), eku2.getKeyPurposeIds());
		assertArrayEquals(value.getEncoded(), eku2.getDEREncoded());
	}

	@Test
	public void policyInformation() throws Exception {
		// certificatePolicies has no wrapper class, so its elements are taken one by one from the
		// raw sequence, as PrintCertificate also does.
		ASN1Sequence policies = ASN1Sequence.getInstance(extension(X509Extensions.CertificatePolicies));
		PolicyInformation plain = PolicyInformation.getInstance(policies.getObjectAt(0));
		assertEquals(OID_1, plain.getPolicyIdentifier());
		// A policy with no qualifiers gives null, not an empty list.
		assertNull(plain.getPolicyQualifiers());
		PolicyInformation qualified = PolicyInformation.getInstance(policies.getObjectAt(1));
		assertEquals("1.2.3.6", qualified.getPolicyIdentifier().getId());
		assertEquals("1.3.6.1.5.5.7.2.1", qualified.getPolicyQualifiers().get(0).getPolicyQualifierId());
		assertEquals("1.3.6.1.5.5.7.2.2", qualified.getPolicyQualifiers().get(1).getPolicyQualifierId());
		// Each element must re-encode to its own original bytes, both with and without qualifiers.
		assertArrayEquals(policies.getObjectAt(0).getDERObject().getEncoded(), plain.getDEREncoded());
		assertArrayEquals(policies.getObjectAt(1).getDERObject().getEncoded(), qualified.getDEREncoded());

		// The size bounds are tested at both ends: no elements and three elements must each throw.
		assertThrows(IllegalArgumentException.class, () -> PolicyInformation.getInstance(new DERSequence()));
		assertThrows(IllegalArgumentException.class,
				() -> PolicyInformation.getInstance(new DERSequence(new ASN1Encodable[] { OID_1, new DERSequence(), new DERSequence() })));
	}

	@Test
	public void policyMappings() throws Exception {
		ASN1Object value = extension(X509Extensions.PolicyMappings);
		PolicyMappings mappings = PolicyMappings.getInstance(value);
		// The mapping decodes to a one-entry map from OID_1 to OID_2, and both classes must give
		// equal maps.
		assertEquals(Collections.singletonMap(OID_1, OID_2), mappings.getMap());
		assertArrayEquals(value.getEncoded(), mappings.getDEREncoded());
		be.brarivex.asn1.x509.extensions.PolicyMappings mappings2 = be.brarivex.asn1.x509.extensions.PolicyMappings.getInstance(value);
		assertEquals(mappings.getMap(), mappings2.getMap());
		assertArrayEquals(value.getEncoded(), mappings2.getDEREncoded());

		// An inner sequence with one OID is not a pair, and both classes must reject it.
		DERSequence notAPair = new DERSequence(new DERSequence(OID_1));
		assertThrows(IllegalArgumentException.class, () -> PolicyMappings.getInstance(notAPair));
		assertThrows(IllegalArgumentException.class, () -> be.brarivex.asn1.x509.extensions.PolicyMappings.getInstance(notAPair));
	}

	@Test
	public void inhibitAnyPolicy() throws Exception {
		ASN1Object value = extension(X509Extensions.InhibitAnyPolicy);
		InhibitAnyPolicy inhibit = InhibitAnyPolicy.getInstance(value);
		// The package class exposes the count as an integer object and the extensions class as a
		// plain int from getSkipCerts; both must read 2.
		assertEquals(2, inhibit.getValue().intValue());
		assertArrayEquals(value.getEncoded(), inhibit.getDEREncoded());
		be.brarivex.asn1.x509.extensions.InhibitAnyPolicy inhibit2 = be.brarivex.asn1.x509.extensions.InhibitAnyPolicy.getInstance(value);
		assertEquals(2, inhibit2.getSkipCerts());
		assertArrayEquals(value.getEncoded(), inhibit2.getDEREncoded());

		// Wrapped in a DEROctetString, as it sits inside an extension, the value must still decode
		// to 2, and a null argument must give null rather than throw.
		DEROctetString extensionValue = new DEROctetString(value);
		assertEquals(2, InhibitAnyPolicy.getInstance(extensionValue).getValue().intValue());
		assertEquals(2, be.brarivex.asn1.x509.extensions.InhibitAnyPolicy.getInstance(extensionValue).getSkipCerts());
		assertNull(InhibitAnyPolicy.getInstance(null));
		assertNull(be.brarivex.asn1.x509.extensions.InhibitAnyPolicy.getInstance(null));
	}

	@Test
	public void qcStatements() throws Exception {
		ASN1Object value = extension(X509Extensions.QCStatements);
		QCStatements statements = QCStatements.getInstance(value);
		assertEquals("0.4.0.1862.1.1", statements.getQCStatement().get(0).getStatementId().getId());
		assertEquals("0.4.0.1862.1.6", statements.getQCStatement().get(1).getStatementId().getId());
		// Both statements must survive re-encoding byte for byte; the extensions class is checked
		// only by count and bytes.
		assertArrayEquals(value.getEncoded(), statements.getDEREncoded());
		be.brarivex.asn1.x509.extensions.QCStatements statements2 = be.brarivex.asn1.x509.extensions.QCStatements.getInstance(value);
		assertEquals(2, statements2.getQCStatement().size());
		assertArrayEquals(value.getEncoded(), statements2.getDEREncoded());
	}

	@Test
	public void biometricSyntax() throws Exception {
		ASN1Object value = extension(X509Extensions.BiometricInfo);
		BiometricSyntax biometric = BiometricSyntax.getInstance(value);
		// The first biometric entry's source URI is read as a string to confirm that the field was
		// decoded.
		assertEquals("http://example.org/photo.jpg", biometric.getBiometricDataVector().get(0).getSourceDataUri().getString());
		assertArrayEquals(value.getEncoded(), biometric.getDEREncoded());
		be.brarivex.asn1.x509.extensions.BiometricSyntax biometric2 = be.brarivex.asn1.x509.extensions.BiometricSyntax.getInstance(value);
		assertEquals(1, biometric2.getBiometricDataVector().size());
		assertArrayEquals(value.getEncoded(), biometric2.getDEREncoded());
	}

	@Test
	public void getInstanceRejectsOtherTypes() {
		DERInteger integer = new DERInteger(1);
		assertThrows(IllegalArgumentException.class, () -> ExtendedKeyUsage.getInstance(integer));
		assertThrows(IllegalArgumentException.class, () -> be.brarivex.asn1.x509.extensions.ExtendedKeyUsage.getInstance(integer));
		assertThrows(IllegalArgumentException.class, () -> PolicyInformation.getInstance(integer));
		assertThrows(IllegalArgumentException.class, () -> PolicyMappings.getInstance(integer));
		assertThrows(IllegalArgumentException.class, () -> be.brarivex.asn1.x509.extensions.PolicyMappings.getInstance(integer));
		// InhibitAnyPolicy is the one type here tested with a sequence instead of an integer,
		// since it decodes from an integer and so must reject a sequence.
		assertThrows(IllegalArgumentException.class, () -> InhibitAnyPolicy.getInstance(new DERSequence()));
		assertThrows(IllegalArgumentException.class, () -> be.brarivex.asn1.x509.extensions.InhibitAnyPolicy.getInstance(new DERSequence()));
		assertThrows(IllegalArgumentException.class, () -> QCStatements.getInstance(integer));
		assertThrows(IllegalArgumentException.class, () -> be.brarivex.asn1.x509.extensions.QCStatements.getInstance(integer));
		assertThrows(IllegalArgumentException.class, () -> BiometricSyntax.getInstance(integer));
		assertThrows(IllegalArgumentException.class, () -> be.brarivex.asn1.x509.extensions.BiometricSyntax.getInstance(integer));
	}
}
