/*
 * Models the SubjectInformationAccess extension as a vector of AccessDescription entries. The
 * vector is filled either by parsing a sequence element by element or by taking a ready vector.
 * toASN1Object encodes the entries back in vector order as a DER sequence. The getter returns the
 * same vector, so changes made to it appear in the next encoding.
 */
package be.brarivex.asn1.x509.extensions;

import be.brarivex.asn1.x509.AccessDescription;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;

/**
 * The SubjectInformationAccess object.
 * <pre>
 * SubjectInformationAccess ::= SEQUENCE OF AccessDescription
 * </pre>
 */
public class SubjectInformationAccess extends ASN1Encodable {
	private Vector<AccessDescription> accessDescriptionVector;

	/**
	 * Existing instances pass through and sequences are parsed. Everything else, null included,
	 * throws.
	 */
	public static SubjectInformationAccess getInstance(final Object obj) {
		if (obj instanceof SubjectInformationAccess)
			return (SubjectInformationAccess) obj;

		if (obj instanceof ASN1Sequence)
			return new SubjectInformationAccess((ASN1Sequence) obj);

		throw new IllegalArgumentException("unknown object in factory");
	}

	public SubjectInformationAccess(final ASN1Sequence seq){
		accessDescriptionVector = new Vector<AccessDescription>();

		// An empty sequence gives an empty vector, which encodes as an empty SEQUENCE.
		for (int i = 0; i != seq.size(); i++) {
			accessDescriptionVector.add(AccessDescription.getInstance(seq.getObjectAt(i)));
		}
	}

	/**
	 * SubjectInformationAccess ::= SEQUENCE OF AccessDescription
	 * @param accessDescriptionVector the vector of AccessDescription
	 */
	public SubjectInformationAccess(final Vector<AccessDescription> accessDescriptionVector){
		// The vector reference is stored as given. A null vector makes toASN1Object throw
		// NullPointerException when it loops over it.
		this.accessDescriptionVector = accessDescriptionVector;
	}

	public Vector<AccessDescription> getAccessDescriptionVector(){
		return accessDescriptionVector;
	}

	public DERObject toASN1Object() {
		final ASN1EncodableVector vec = new ASN1EncodableVector();
		for (final AccessDescription accessDescription : accessDescriptionVector) {
			vec.add(accessDescription.toASN1Object());
		}
		return new DERSequence(vec);
	}
}
