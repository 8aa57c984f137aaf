/*
 * Represents the freshest CRL extension as a Vector of DistributionPoint, decoded from an ASN.1
 * SEQUENCE, reached directly or through a tagged object, or supplied by the caller. getInstance
 * passes existing instances through and wraps sequences. toASN1Object re-encodes the vector in
 * order as a DER SEQUENCE. The vector is shared by reference with the getter.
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
 * Has the same SEQUENCE OF DistributionPoint layout as CRLDistributionPoints; only the class a
 * decoded value becomes differs.
 */
public class FreshestCRL extends ASN1Encodable {
	Vector<DistributionPoint> distributionPointVector;

	public static FreshestCRL getInstance(ASN1TaggedObject obj, boolean explicit) {
		// The flag chooses explicit or implicit tagging when the tagged object is read as a
		// sequence.
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static FreshestCRL getInstance(Object obj) {
		if (obj instanceof FreshestCRL) {
			return (FreshestCRL) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new FreshestCRL((ASN1Sequence) obj);
		} else {
			// A null argument also lands here.
			throw new IllegalArgumentException("unknown object in factory");
		}
	}

	/**
	 * Constructor from the sequence.
	 * 
	 * @param seq
	 */
	public FreshestCRL(ASN1Sequence seq) {
		distributionPointVector = new Vector<DistributionPoint>();

		// Order is kept. An empty sequence leaves an empty vector, which encodes as an empty
		// SEQUENCE.
		for (int i = 0; i != seq.size(); i++) {
			distributionPointVector.add(DistributionPoint.getInstance(seq
					.getObjectAt(i)));
		}
	}

	public FreshestCRL(Vector<DistributionPoint> distributionPointVector) {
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
