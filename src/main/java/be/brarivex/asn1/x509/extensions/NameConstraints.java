/*
 * Holds the name constraints extension's permitted and excluded subtree lists. Each list is
 * optional and null when absent. Decoding walks a sequence of context-tagged items: tag 0 fills
 * the permitted list and tag 1 the excluded list, each read implicitly as a sequence. Encoding
 * writes whichever lists are set, permitted first, with the same implicit tags.
 */
package be.brarivex.asn1.x509.extensions;

import be.brarivex.asn1.x509.GeneralSubtrees;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * ASN.1 NameConstraints structure.
 */
public class NameConstraints extends ASN1Encodable {
	private GeneralSubtrees permittedSubtrees = null;
	private GeneralSubtrees excludedSubtrees = null;

	public static NameConstraints getInstance(Object obj) {
		if (obj instanceof NameConstraints) {
			return (NameConstraints) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new NameConstraints((ASN1Sequence) obj);
		} else {
			throw new IllegalArgumentException("Invalid sequence");
		}
	}

	public NameConstraints(ASN1Sequence seq) {
		Enumeration e = seq.getObjects();
		while (e.hasMoreElements()) {
			// Every element must be a tagged object; otherwise getInstance throws and construction
			// stops.
			ASN1TaggedObject o = ASN1TaggedObject.getInstance(e.nextElement());
			// Tag numbers other than 0 and 1 are skipped silently. A repeated tag overwrites the
			// earlier list, so the last one wins.
			switch (o.getTagNo()) {
			case 0: {
				permittedSubtrees = GeneralSubtrees.getInstance(
						ASN1Sequence.getInstance(o, false));
				break;
			}
			case 1: {
				excludedSubtrees = GeneralSubtrees.getInstance(
						ASN1Sequence.getInstance(o, false));
				break;
			}
			}
		}
	}

	public NameConstraints(GeneralSubtrees permitted, GeneralSubtrees excluded) {
		permittedSubtrees = permitted;
		excludedSubtrees = excluded;
	}

	public GeneralSubtrees getExcludedSubtrees() {
		return excludedSubtrees;
	}

	public GeneralSubtrees getPermittedSubtrees() {
		return permittedSubtrees;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (permittedSubtrees != null) {
			// false marks implicit tagging, matching the false used when decoding. With both lists
			// null, the result is an empty SEQUENCE.
			v.add(new DERTaggedObject(false, 0, permittedSubtrees.toASN1Object()));
		}
		if (excludedSubtrees != null) {
			v.add(new DERTaggedObject(false, 1, excludedSubtrees.toASN1Object()));
		}
		return new DERSequence(v);
	}
}
