/*
 * Keeps one alternative of the GeneralName CHOICE as its tag number plus the decoded inner value.
 * getInstance picks the inner type from the tag, and toASN1Object wraps the value back under the
 * same tag, so parsing and encoding mirror each other.
 */
package be.brarivex.asn1.x509;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * <pre>
 * GeneralName ::= CHOICE {
 *     otherName                 [0] OtherName,
 *     rfc822Name                [1] IA5String,
 *     dNSName                   [2] IA5String,
 *     x400Address               [3] ORAddress,
 *     directoryName             [4] Name,
 *     ediPartyName              [5] EDIPartyName,
 *     uniformResourceIdentifier [6] IA5String,
 *     iPAddress                 [7] OCTET STRING,
 *     registeredID              [8] OBJECT IDENTIFIER }
 * </pre>
 * The tags are implicit, except [4], which is explicit because Name is itself a CHOICE.
 */
public class GeneralName extends ASN1Encodable {
	private int tag;
	private ASN1Encodable name;

	/**
	 * A tagged object is read by its tag; [0], [3] and [5] are kept as their sequence, [4] as an
	 * RDNSequence. Other tags and other types throw.
	 */
	public static GeneralName getInstance(Object obj) {
		if (obj instanceof GeneralName) {
			return (GeneralName) obj;
		}
		if (obj instanceof ASN1TaggedObject) {
			ASN1TaggedObject tagObj = (ASN1TaggedObject) obj;
			int tag = tagObj.getTagNo();
			switch (tag) {
			case 1:
			case 2:
			case 6:
				return new GeneralName(tag, DERIA5String.getInstance(tagObj, false));
			case 7:
				return new GeneralName(tag, ASN1OctetString.getInstance(tagObj, false));
			case 8:
				return new GeneralName(tag, DERObjectIdentifier.getInstance(tagObj, false));
			// These three are kept undecoded: the implicit tag is stripped and the contents are
			// reread as a plain SEQUENCE.
			case 0:
			case 3:
			case 5:
				return new GeneralName(tag, ASN1Sequence.getInstance(tagObj, false));
			case 4:
				return new GeneralName(tag, RDNSequence.getInstance(ASN1Sequence.getInstance(tagObj, true)));
			}
		}
		// Reached both for tags outside 0 to 8, such as 9, and for any object that is neither a
		// GeneralName nor tagged.
		throw new IllegalArgumentException("unknown object in getInstance: " + obj);
	}

	/**
	 * Tag and value are stored without checking that they fit together; toASN1Object encodes
	 * whatever was given under that tag.
	 */
	public GeneralName(int tag, ASN1Encodable name) {
		this.tag = tag;
		this.name = name;
	}

	public int getTagNo() {
		return tag;
	}

	public ASN1Encodable getName() {
		return name;
	}

	public DERObject toASN1Object() {
		return new DERTaggedObject(tag == 4, tag, name);
	}
}
