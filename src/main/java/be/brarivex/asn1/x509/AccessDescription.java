/*
 * Holds one access method OID paired with the GeneralName where it applies. It is parsed from, or
 * written to, a two-element SEQUENCE in that order, so toASN1Object reproduces the parsed layout.
 */
package be.brarivex.asn1.x509;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

/**
 * <pre>
 * AccessDescription ::= SEQUENCE {
 *     accessMethod   OBJECT IDENTIFIER,
 *     accessLocation GeneralName }
 * </pre>
 */
public class AccessDescription extends ASN1Encodable {
	private DERObjectIdentifier accessMethod;
	private GeneralName accessLocation;

	public static AccessDescription getInstance(Object obj) {
		if (obj instanceof AccessDescription) {
			return (AccessDescription) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new AccessDescription((ASN1Sequence) obj);
		} else {
			throw new IllegalArgumentException("unknown object in factory");
		}
	}

	/**
	 * Exactly two elements are required; a sequence holding only an OID throws here. The second
	 * element must be a tagged object that GeneralName.getInstance accepts, otherwise that call
	 * throws.
	 */
	public AccessDescription(ASN1Sequence seq) {
		if (seq.size() != 2) {
			throw new IllegalArgumentException("Bad sequence size: " + seq.size());
		}
		accessMethod = DERObjectIdentifier.getInstance(seq.getObjectAt(0));
		accessLocation = GeneralName.getInstance(seq.getObjectAt(1));
	}

	public AccessDescription(DERObjectIdentifier accessMethod, GeneralName accessLocation) {
		this.accessMethod = accessMethod;
		this.accessLocation = accessLocation;
	}

	public DERObjectIdentifier getAccessMethod() {
		return accessMethod;
	}

	public GeneralName getAccessLocation() {
		return accessLocation;
	}

	/**
	 * Writes method then location, the order the sequence constructor reads, so a parsed value
	 * re-encodes to the same bytes.
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(accessMethod);
		v.add(accessLocation);
		return new DERSequence(v);
	}
}
