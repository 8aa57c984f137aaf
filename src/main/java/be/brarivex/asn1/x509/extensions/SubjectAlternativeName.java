/*
 * Has the same shape as SubjectAltName: a GeneralNames subclass whose factories and constructors
 * only forward to the superclass, plus a getter for the name vector. getInstance returns null or
 * an existing instance as it is, wraps the name vector of any other GeneralNames, and parses an
 * ASN1Sequence.
 */
package be.brarivex.asn1.x509.extensions;

import be.brarivex.asn1.x509.GeneralName;
import be.brarivex.asn1.x509.GeneralNames;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

public class SubjectAlternativeName extends GeneralNames {
	public static SubjectAlternativeName getInstance(final Object obj) {
		// A null argument returns null and does not throw. Types that are not handled throw, with
		// their class name in the message.
		if(obj == null || obj instanceof SubjectAlternativeName) {
			return (SubjectAlternativeName) obj;
		} else if (obj instanceof GeneralNames) {
			return new SubjectAlternativeName((GeneralNames) obj);
		} else if (obj instanceof ASN1Sequence) {
			return new SubjectAlternativeName((ASN1Sequence) obj);
		} else {
			throw new IllegalArgumentException("illegal object in getInstance: "
					+ obj.getClass().getName());
		}
	}

	/**
	 * The tagged object is unwrapped to a sequence according to explicit, and then goes through
	 * the Object factory above.
	 */
	public static SubjectAlternativeName getInstance(final ASN1TaggedObject obj, final boolean explicit){
		return SubjectAlternativeName.getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public SubjectAlternativeName(final GeneralName name) {
		super(name);
	}

	public SubjectAlternativeName(final GeneralNames names) {
		// Only the other object's name vector is handed to the superclass.
		super(names.getGeneralNameVector());
	}

	public SubjectAlternativeName(final ASN1Sequence seq) {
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
