/*
 * Subclass of GeneralNames for the subject alternative name extension. It adds only factories,
 * constructors that forward to the superclass, and a getter for the name vector. getInstance
 * passes null and existing instances through, rewraps any other GeneralNames, and parses a
 * sequence.
 */
package be.brarivex.asn1.x509.extensions;

import be.brarivex.asn1.x509.GeneralName;
import be.brarivex.asn1.x509.GeneralNames;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class SubjectAltName
extends GeneralNames {
	public static SubjectAltName getInstance(final Object obj) {
		// Null is returned as null rather than rejected. An unknown type throws with its class
		// name.
		if(obj == null || obj instanceof SubjectAltName) {
			return (SubjectAltName) obj;
		} else if (obj instanceof GeneralNames) {
			return new SubjectAltName((GeneralNames) obj);
		} else if (obj instanceof ASN1Sequence) {
			return new SubjectAltName((ASN1Sequence) obj);
		} else {
			throw new IllegalArgumentException("illegal object in getInstance: "
					+ obj.getClass().getName());
		}
	}

	/**
	 * explicit says whether the tagged object wraps the sequence or replaced its tag. The result
	 * then goes through the Object factory.
	 */
	public static SubjectAltName getInstance(final ASN1TaggedObject obj, final boolean explicit){
		return SubjectAltName.getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public SubjectAltName(final GeneralName name) {
		super(name);
	}

	public SubjectAltName(final GeneralNames names) {
		// Passes the other object's name vector to the superclass rather than its encoding.
		super(names.getGeneralNameVector());
	}

	public SubjectAltName(final ASN1Sequence seq) {
		super(seq);
	}

	/**
	 * return the clear sub alternative name
	 * @return the sub alternative name
	 */
	public Vector<GeneralName> getGeneralNames(){
		return this.getGeneralNameVector();
	}

}
