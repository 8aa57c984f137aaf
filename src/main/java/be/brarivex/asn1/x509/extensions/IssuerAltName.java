/*
 * Gives the issuer alternative name extension its own type over GeneralNames, adding only
 * factories and constructors that delegate to the parent. getInstance returns null for null,
 * passes instances through, rebuilds a plain GeneralNames from its name vector, and parses
 * sequences. Tagged input is unwrapped to a sequence first.
 */
package be.brarivex.asn1.x509.extensions;

import be.brarivex.asn1.x509.GeneralName;
import be.brarivex.asn1.x509.GeneralNames;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * <pre>
 * IssuerAltName ::= GeneralNames
 * </pre>
 */
public class IssuerAltName extends GeneralNames {
	public static IssuerAltName getInstance(Object obj) {
		if (obj == null || obj instanceof IssuerAltName) {
			return (IssuerAltName) obj;
		} else if (obj instanceof GeneralNames) {
			return new IssuerAltName((GeneralNames) obj);
		} else if (obj instanceof ASN1Sequence) {
			return new IssuerAltName((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException(
				"illegal object in getInstance: " + obj.getClass().getName());
	}

	public static IssuerAltName getInstance(ASN1TaggedObject obj,
			boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public IssuerAltName(GeneralName name) {
		super(name);
	}

	public IssuerAltName(GeneralNames names) {
		// A plain GeneralNames is rebuilt from its name vector so the result has this subtype.
		super(names.getGeneralNameVector());
	}

	public IssuerAltName(ASN1Sequence seq) {
		super(seq);
	}

	public Vector<GeneralName> getGeneralNames() {
		return getGeneralNameVector();
	}

}
