/*
 * Wraps an ASN.1 SEQUENCE of BiometricData entries. The constructor parses each element in order
 * into a Vector, getBiometricDataVector returns that Vector, and toASN1Object rebuilds a DER
 * SEQUENCE from it in the same order.
 */
package be.brarivex.asn1.x509;

import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.qualified.BiometricData;

public class BiometricSyntax extends ASN1Encodable{

	Vector <BiometricData> biometricDataVector = null;
	
	public BiometricSyntax(ASN1Sequence seq) 
	{
		biometricDataVector = new Vector <BiometricData>();
		for(int i = 0; i < seq.size(); i++)
		{
			// Each element goes through BiometricData.getInstance, and the Vector keeps the
			// sequence order that toASN1Object reproduces.
			biometricDataVector.add(BiometricData.getInstance(seq.getObjectAt(i)));
		}
	}

	public static BiometricSyntax getInstance (Object obj)
	{
		// An existing instance is returned as is. Null matches neither check and so reaches the
		// exception.
		if(obj instanceof BiometricSyntax)
		{
			return (BiometricSyntax)obj;
		}
		else if(obj instanceof ASN1Sequence)
		{
			return new BiometricSyntax((ASN1Sequence) obj);
		}
		else 
			throw new IllegalArgumentException("invalid sequence");
		
	}
	
	public Vector<BiometricData> getBiometricDataVector() {
		return biometricDataVector;
	}
	
	@Override
	public DERObject toASN1Object() {
		ASN1EncodableVector vec = new ASN1EncodableVector(); 
		for(Iterator <BiometricData> it = biometricDataVector.iterator(); it.hasNext(); )
		{
			vec.add(it.next().toASN1Object());
		}
		return new DERSequence(vec);
	}
	
}
