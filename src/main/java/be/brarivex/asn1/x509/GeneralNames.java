/*
 * Holds a list of GeneralName entries built from one name, a caller's Vector, or a parsed ASN.1
 * SEQUENCE, and encodes the list back as a DER SEQUENCE in list order. Both getInstance factories
 * route tagged and plain inputs to the sequence constructor, and a null input yields null.
 */
package be.brarivex.asn1.x509;

import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;

public class GeneralNames extends ASN1Encodable{

	private Vector <GeneralName> generalNameVector = null;
	
	public static GeneralNames getInstance(Object obj) {
        if (obj == null || obj instanceof GeneralNames) {
            return (GeneralNames) obj;
        }

        if (obj instanceof ASN1Sequence) {
            return new GeneralNames((ASN1Sequence) obj);
        }

        throw new IllegalArgumentException("illegal object in getInstance: "
                + obj.getClass().getName());
    }

    /**
     * Unwraps the tag, explicitly or implicitly as told, to a sequence and reuses the Object
     * factory.
     */
    public static GeneralNames getInstance(ASN1TaggedObject obj, boolean explicit) {
        return GeneralNames.getInstance(ASN1Sequence.getInstance(obj, explicit));
    }
	
	
    public GeneralNames(GeneralName name) 
    {
    	// Wraps a single name in a one-element list.
    	generalNameVector =  new Vector <GeneralName>();
    	generalNameVector.add(name);
    }
	
    public GeneralNames(Vector <GeneralName> generalNameVector)
    {
    	// Shares the caller's Vector rather than copying it. It must not be null when toASN1Object
    	// iterates it.
    	this.generalNameVector = generalNameVector; 
    }
    
	public GeneralNames(ASN1Sequence seq)
	{
		generalNameVector = new Vector <GeneralName>();
		for(int i = 0; i < seq.size(); i++)
		{
			// GeneralName is not imported, so it resolves to this package's class. Each element
			// goes through its getInstance in sequence order.
			generalNameVector.add(GeneralName.getInstance(seq.getObjectAt(i)));
		}
	}
	
	public Vector<GeneralName> getGeneralNameVector() {
		return generalNameVector;
	}
	
	@Override
	public DERObject toASN1Object() 
	{
		ASN1EncodableVector vec = new ASN1EncodableVector ();
		for(Iterator <GeneralName> it = generalNameVector.iterator(); it.hasNext();)
		{
			vec.add(it.next().toASN1Object());
		}
		return new DERSequence(vec);
	}
	
}
