/*
 * Wraps a SEQUENCE of QCStatement entries. The constructor parses each element in order into a
 * Vector, getQCStatement returns that Vector, and toASN1Object re-encodes it as a DER SEQUENCE in
 * the same order.
 */
package be.brarivex.asn1.x509;

import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.qualified.QCStatement;

public class QCStatements extends ASN1Encodable{

	
	
	Vector <QCStatement> qCStatements = null;
	
	public QCStatements(ASN1Sequence seq)
	{
		qCStatements = new Vector <QCStatement >();
		for(int i = 0; i < seq.size(); i++)
		{
			// QCStatement.getInstance converts each element, and the Vector keeps sequence order.
			qCStatements.add(QCStatement.getInstance(seq.getObjectAt(i)));
		}
	}
	
	public static QCStatements getInstance(Object obj) 
	{
		// Null matches neither check and ends in the exception.
		if(obj instanceof QCStatements)
		{
			return (QCStatements)obj;
		}
		else if(obj instanceof ASN1Sequence)
		{
			return new QCStatements ((ASN1Sequence) obj);
		}
		else
		{
			throw new IllegalArgumentException("invalid sequence");
		}
	}
	
	public Vector<QCStatement> getQCStatement() 
	{
		return qCStatements;
	}

	@Override
	public DERObject toASN1Object() 
	{
		ASN1EncodableVector vec = new ASN1EncodableVector();
		for(Iterator<QCStatement> it = qCStatements.iterator(); it.hasNext();)
		{
			vec.add(it.next().toASN1Object());
		}
		return new DERSequence(vec);
	}
}
