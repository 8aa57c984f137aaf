/*
 * Holds the authority information access extension as a Vector of AccessDescription entries,
 * decoded element by element from an ASN.1 SEQUENCE or supplied directly. getInstance passes
 * existing instances through and wraps sequences. toASN1Object rebuilds a DER SEQUENCE in vector
 * order. The vector is shared by reference with the getter and the constructor.
 */
package be.brarivex.asn1.x509.extensions;

import be.brarivex.asn1.x509.AccessDescription;

import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;

/**
 * <pre>
 * AuthorityInformationAccess ::= SEQUENCE OF AccessDescription
 * </pre>
 */
public class AuthorityInformationAccess extends ASN1Encodable {
	private Vector<AccessDescription> accessDescriptionVector;

	public static AuthorityInformationAccess getInstance(Object obj) {
		if (obj instanceof AuthorityInformationAccess) {
			return (AuthorityInformationAccess) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new AuthorityInformationAccess((ASN1Sequence) obj);
		} else {
			// A null argument also ends here, since instanceof is false for null.
			throw new IllegalArgumentException("unknown object in factory");
		}
	}

	public AuthorityInformationAccess(ASN1Sequence seq) {
		accessDescriptionVector = new Vector<AccessDescription>();
		// Each element goes through AccessDescription.getInstance, so an element of the wrong form
		// throws and aborts construction. An empty sequence gives an empty vector.
		for (int i = 0; i != seq.size(); i++) {
			accessDescriptionVector.add(AccessDescription.getInstance(seq
					.getObjectAt(i)));
		}
	}

	public AuthorityInformationAccess(
			Vector<AccessDescription> accessDescriptionVector) {
		this.accessDescriptionVector = accessDescriptionVector;
	}

	public Vector<AccessDescription> getAccessDescriptionVector() {
		return accessDescriptionVector;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector vec = new ASN1EncodableVector();

		for (Iterator<AccessDescription> it = accessDescriptionVector
				.iterator(); it.hasNext();) {
			vec.add(it.next().toASN1Object());
		}
		return new DERSequence(vec);
	}
}
