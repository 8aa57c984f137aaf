/*
 * Wraps a sequence of qualified-certificate statements. The constructor parses each element with
 * QCStatement.getInstance into a vector, and toASN1Object re-encodes them in the same order as a
 * DER sequence.
 */
package be.brarivex.asn1.x509.extensions;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.qualified.QCStatement;

public class QCStatements extends ASN1Encodable {
	/**
	 * getQCStatement returns this vector itself, so changes a caller makes to it show up in later
	 * encodings.
	 */
	Vector<QCStatement> qCStatements;

	public QCStatements(final ASN1Sequence seq) {
		qCStatements = new Vector<QCStatement>();
		for (int i = 0; i < seq.size(); i++) {
			qCStatements.add(QCStatement.getInstance(seq.getObjectAt(i)));
		}
	}

	public static QCStatements getInstance(final Object obj) {
		if(obj instanceof QCStatements) {
			return (QCStatements) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new QCStatements((ASN1Sequence) obj);
		}
		// Null also reaches this line, because it is not an instance of either type.
		throw new IllegalArgumentException("invalid sequence");
	}

	public Vector<QCStatement> getQCStatement() {
		return qCStatements;
	}

	@Override
	public DERObject toASN1Object() {
		final ASN1EncodableVector vec = new ASN1EncodableVector();
		for (final QCStatement qCStatement : qCStatements) {
			vec.add(qCStatement.toASN1Object());
		}
		return new DERSequence(vec);
	}
}
