/*
 * Models the inhibit any-policy extension value as a DER INTEGER subclass holding a
 * skip-certificates count. getInstance accepts an INTEGER, an octet string holding the extension's
 * encoded value, or a tagged object. It unwraps the last two and recurses until an INTEGER is
 * reached; null gives null.
 */
package be.brarivex.asn1.x509.extensions;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.x509.X509Extension;

/**
 * <pre>
 * InhibitAnyPolicy ::= SkipCerts
 * SkipCerts ::= INTEGER (0..MAX)
 * </pre>
 */
public class InhibitAnyPolicy extends DERInteger {
	public InhibitAnyPolicy(int skipCerts) {
		super(skipCerts);
	}

	public InhibitAnyPolicy(DERInteger skipCerts) {
		super(skipCerts.getValue());
	}

	public InhibitAnyPolicy(BigInteger skipCerts) {
		super(skipCerts);
	}

	public InhibitAnyPolicy(byte[] skipCerts) {
		super(skipCerts);
	}

	public int getSkipCerts() {
		// BigInteger.intValue keeps only the low 32 bits, so a count above Integer.MAX_VALUE comes
		// back wrapped.
		return super.getValue().intValue();
	}

	public static InhibitAnyPolicy getInstance(Object obj) {
		if (obj == null || obj instanceof DERInteger) {
			return obj == null ? null : new InhibitAnyPolicy((DERInteger) obj);
		} else if (obj instanceof ASN1OctetString) {
			// The octets are the extension's value, the DER-encoded INTEGER.
			return getInstance(X509Extension.convertValueToObject(new X509Extension(false, (ASN1OctetString) obj)));
		} else if (obj instanceof ASN1TaggedObject) {
			// The tagged object's content is fed back through this method, so nested tags are
			// peeled one level per call.
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException(
				"illegal object in getInstance: " + obj.getClass().getName());
	}

}
