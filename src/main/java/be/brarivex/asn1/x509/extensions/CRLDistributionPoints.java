/*
 * Represents the CRL distribution points extension as a Vector of DistributionPoint, decoded one
 * element at a time from an ASN.1 SEQUENCE or given by the caller. Tagged input is first unwrapped
 * to a sequence, explicitly or implicitly according to the flag, and then goes through the same
 * factory. toASN1Object walks the vector in order to emit a DER SEQUENCE. The vector is shared,
 * not copied, between constructor, getter and encoder.
 */
package be.brarivex.asn1.x509.extensions;

import be.brarivex.asn1.x509.DistributionPoint;

import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;

/**
 * <pre>
 * CRLDistributionPoints ::= SEQUENCE OF DistributionPoint
 * </pre>
 */
public class CRLDistributionPoints extends ASN1Encodable {
	Vector<DistributionPoint> distributionPointVector;

	public static CRLDistributionPoints getInstance(ASN1TaggedObject obj,
			boolean explicit) {
		// With explicit true, the tagged object must wrap a SEQUENCE. With false, the tagged
		// content itself is read as the sequence.
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static CRLDistributionPoints getInstance(Object obj) {
		if (obj instanceof CRLDistributionPoints) {
			return (CRLDistributionPoints) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new CRLDistributionPoints((ASN1Sequence) obj);
		} else {
			// A null argument ends here, since instanceof is false for null.
			throw new IllegalArgumentException("unknown object in factory");
		}
	}

	/**
	 * Constructor from the sequence.
	 * 
	 * @param seq
	 */
	public CRLDistributionPoints(ASN1Sequence seq) {
		distributionPointVector = new Vector<DistributionPoint>();
		// Element order is kept, so re-encoding reproduces the input order. Any element
		// DistributionPoint.getInstance rejects aborts construction.
		for (int i = 0; i != seq.size(); i++) {
			distributionPointVector.add(DistributionPoint.getInstance(seq
					.getObjectAt(i)));
		}
	}

	public CRLDistributionPoints(
			Vector<DistributionPoint> distributionPointVector) {
		this.distributionPointVector = distributionPointVector;
	}

	public Vector<DistributionPoint> getDistributionPointVector() {
		return this.distributionPointVector;
	}

	/**
	 * Produce an object suitable for an ASN1OutputStream.
	 * 
	 * CRLDistributionPoints ::= SEQUENCE OF DistributionPoint
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (Iterator<DistributionPoint> it = distributionPointVector
				.iterator(); it.hasNext();) {
			v.add(it.next().toASN1Object());
		}
		return new DERSequence(v);
	}
}
