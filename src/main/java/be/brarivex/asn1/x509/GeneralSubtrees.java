/*
 * Wraps a SEQUENCE OF GeneralSubtree, handing each element's decoding and encoding to the
 * library's GeneralSubtree class. The elements are kept in a Vector that getGeneralSubtreeVector
 * returns directly.
 */
package be.brarivex.asn1.x509;

import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.GeneralSubtree;

/**
 * <pre>
 * GeneralSubtrees ::= SEQUENCE SIZE (1..MAX) OF GeneralSubtree
 * </pre>
 */
public class GeneralSubtrees extends ASN1Encodable {

	private Vector<GeneralSubtree> generalSubtreeVector = null;

	public static GeneralSubtrees getInstance(Object obj) {
		if (obj instanceof GeneralSubtrees) {
			return (GeneralSubtrees) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new GeneralSubtrees((ASN1Sequence) obj);
		} else {
			throw new IllegalArgumentException("invalid sequence");
		}
	}

	/**
	 * Element order is kept; each element must be accepted by GeneralSubtree.getInstance.
	 */
	public GeneralSubtrees(ASN1Sequence seq) {
		// An empty sequence yields an empty vector; a bad element stops the constructor with
		// whatever GeneralSubtree.getInstance throws.
		generalSubtreeVector = new Vector<GeneralSubtree>();
		for (int i = 0; i < seq.size(); i++) {
			generalSubtreeVector.add(GeneralSubtree.getInstance(seq.getObjectAt(i)));
		}
	}

	/**
	 * Keeps a reference to the given vector, not a copy.
	 */
	public GeneralSubtrees(Vector<GeneralSubtree> generalSubtreeVector) {
		this.generalSubtreeVector = generalSubtreeVector;
	}

	/**
	 * Returns the live vector, so elements added or removed through it change what toASN1Object
	 * encodes.
	 */
	public Vector<GeneralSubtree> getGeneralSubtreeVector() {
		return generalSubtreeVector;
	}

	/**
	 * Re-encodes each subtree in vector order, so a parsed value keeps its original element order.
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector vec = new ASN1EncodableVector();
		for (Iterator<GeneralSubtree> it = generalSubtreeVector.iterator(); it.hasNext();) {
			vec.add(it.next().toASN1Object());
		}
		return new DERSequence(vec);
	}
}
