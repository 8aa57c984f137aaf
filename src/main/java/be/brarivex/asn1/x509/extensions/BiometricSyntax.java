/*
 * Decodes a SEQUENCE OF BiometricData into a Vector, keeping the sequence's order, and encodes it
 * back as a DER SEQUENCE. It can only be built from a sequence, and getInstance returns existing
 * instances unchanged.
 */
package be.brarivex.asn1.x509.extensions;

import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.qualified.BiometricData;

/**
 * <pre>
 * BiometricSyntax ::= SEQUENCE OF BiometricData
 * </pre>
 */
public class BiometricSyntax extends ASN1Encodable {
	/**
	 * Initialised at declaration so the constructor only appends. The getter returns it directly,
	 * so outside changes show up in the next encoding.
	 */
	Vector<BiometricData> biometricDataVector = new Vector<BiometricData>();

	public BiometricSyntax(ASN1Sequence seq) {
		for (int i = 0; i < seq.size(); i++) {
			biometricDataVector.add(BiometricData
					.getInstance(seq.getObjectAt(i)));
		}
	}

	public static BiometricSyntax getInstance(Object obj) {
		if (obj instanceof BiometricSyntax) {
			return (BiometricSyntax) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new BiometricSyntax((ASN1Sequence) obj);
		}
		// A null argument reaches this throw as well.
		throw new IllegalArgumentException("invalid sequence");
	}

	public Vector<BiometricData> getBiometricDataVector() {
		return biometricDataVector;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector vec = new ASN1EncodableVector();

		for (Iterator<BiometricData> it = biometricDataVector.iterator(); it
				.hasNext();) {
			vec.add(it.next().toASN1Object());
		}
		return new DERSequence(vec);
	}
}
