/*
 * Reads and writes a CRL distribution point whose three parts are each optional. The constructor
 * dispatches each tagged element on its tag number, and toASN1Object re-tags only the parts that
 * are set.
 */
package be.brarivex.asn1.x509;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.ReasonFlags;

/**
 * <pre>
 * DistributionPoint ::= SEQUENCE {
 *     distributionPoint [0] DistributionPointName OPTIONAL,
 *     reasons           [1] ReasonFlags OPTIONAL,
 *     cRLIssuer         [2] GeneralNames OPTIONAL }
 * </pre>
 * [0] is explicit, as DistributionPointName is a CHOICE; [1] and [2] are implicit. Each part may
 * be null.
 */
public class DistributionPoint extends ASN1Encodable {
	private DistributionPointName distributionPoint;
	private ReasonFlags reasons;
	private GeneralNames cRLIssuer;

	public static DistributionPoint getInstance(Object obj) {
		if (obj instanceof DistributionPoint) {
			return (DistributionPoint) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new DistributionPoint((ASN1Sequence) obj);
		} else {
			throw new IllegalArgumentException("unknown object in factory");
		}
	}

	/**
	 * Elements may come in any order, and an empty sequence leaves all three parts null. A tag
	 * seen twice keeps its last value, a tag above 2 throws, and an untagged element makes
	 * ASN1TaggedObject.getInstance throw.
	 */
	public DistributionPoint(ASN1Sequence seq) {
		for (int i = 0; i != seq.size(); i++) {
			ASN1TaggedObject tagObj = ASN1TaggedObject.getInstance(seq.getObjectAt(i));
			switch (tagObj.getTagNo()) {
			case 0:
				distributionPoint = DistributionPointName.getInstance(tagObj, true);
				break;
			case 1:
				// The [1] tag replaced the BIT STRING tag, so the content is reread as a bit
				// string and wrapped as ReasonFlags.
				reasons = new ReasonFlags(DERBitString.getInstance(tagObj, false));
				break;
			case 2:
				cRLIssuer = GeneralNames.getInstance(tagObj, false);
				break;
			default:
				throw new IllegalArgumentException("Illegal Tag > 2");
			}
		}
	}

	public DistributionPoint(DistributionPointName distributionPoint, ReasonFlags reasons,
			GeneralNames cRLIssuer) {
		this.distributionPoint = distributionPoint;
		this.reasons = reasons;
		this.cRLIssuer = cRLIssuer;
	}

	public DistributionPointName getDistributionPoint() {
		return distributionPoint;
	}

	public ReasonFlags getReasons() {
		return reasons;
	}

	public GeneralNames getCRLIssuer() {
		return cRLIssuer;
	}

	/**
	 * Output always follows tag order 0, 1, 2 whatever the input order, so a point whose parts
	 * arrived out of order will not re-encode to the same bytes.
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (distributionPoint != null) {
			v.add(new DERTaggedObject(0, distributionPoint));
		}
		if (reasons != null) {
			v.add(new DERTaggedObject(false, 1, reasons));
		}
		if (cRLIssuer != null) {
			v.add(new DERTaggedObject(false, 2, cRLIssuer));
		}
		return new DERSequence(v);
	}
}
