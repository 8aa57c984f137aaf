/*
 * Holds the extended key usage extension as a Vector of purpose object identifiers, decoded from
 * an ASN.1 SEQUENCE or given directly, plus constants for common purposes. The factory returns
 * null for null, passes instances through, unwraps tagged input into a sequence, and wraps
 * sequences. toASN1Object writes the identifiers back in their vector order as a DER SEQUENCE.
 */
package be.brarivex.asn1.x509.extensions;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

/**
 * <pre>
 *     ExtKeyUsageSyntax ::= SEQUENCE SIZE (1..MAX) OF KeyPurposeId
 * 
 *     KeyPurposeId ::= OBJECT IDENTIFIER
 * </pre>
 */
public class ExtendedKeyUsage extends ASN1Encodable {
	Vector<DERObjectIdentifier> keyPurposeIds;

	public static ExtendedKeyUsage getInstance(ASN1TaggedObject obj,
			boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static ExtendedKeyUsage getInstance(Object obj) {
		// Null returns null rather than throwing, so callers of getInstance must handle a null
		// result; casting null is allowed.
		if (obj == null || obj instanceof ExtendedKeyUsage) {
			return (ExtendedKeyUsage) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new ExtendedKeyUsage((ASN1Sequence) obj);
		}
		// obj is non-null here, so the message can name its class.
		throw new IllegalArgumentException("Invalid ExtendedKeyUsage: "
				+ obj.getClass().getName());
	}

	/**
	 * Common key purpose identifiers. Compare them with entries of getKeyPurposeIds using equals
	 * rather than ==, since decoded entries are separate objects.
	 */
	public static final DERObjectIdentifier serverAuth = new DERObjectIdentifier(
			"1.3.6.1.5.5.7.3.1");
	public static final DERObjectIdentifier clientAuth = new DERObjectIdentifier(
			"1.3.6.1.5.5.7.3.2");
	public static final DERObjectIdentifier codeSigning = new DERObjectIdentifier(
			"1.3.6.1.5.5.7.3.3");
	public static final DERObjectIdentifier emailProtection = new DERObjectIdentifier(
			"1.3.6.1.5.5.7.3.4");
	public static final DERObjectIdentifier timeStamping = new DERObjectIdentifier(
			"1.3.6.1.5.5.7.3.8");
	public static final DERObjectIdentifier OCSPSigning = new DERObjectIdentifier(
			"1.3.6.1.5.5.7.3.9");

	public Vector<DERObjectIdentifier> getKeyPurposeIds() {
		return keyPurposeIds;
	}

	public ExtendedKeyUsage(ASN1Sequence seq) {
		keyPurposeIds = new Vector<DERObjectIdentifier>();

		for (Enumeration e = seq.getObjects(); e.hasMoreElements();) {
			// Every element must be an object identifier; anything else makes getInstance throw
			// and aborts construction.
			keyPurposeIds.add(DERObjectIdentifier.getInstance(e.nextElement()));
		}
	}

	public ExtendedKeyUsage(Vector<DERObjectIdentifier> keyPurposeIds) {
		this.keyPurposeIds = keyPurposeIds;

	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (Enumeration<DERObjectIdentifier> e = keyPurposeIds.elements(); e
				.hasMoreElements();) {
			// The identifiers are already ASN.1 objects, so they go into the output vector as they
			// are.
			v.add(e.nextElement());
		}
		return new DERSequence(v);
	}
}
