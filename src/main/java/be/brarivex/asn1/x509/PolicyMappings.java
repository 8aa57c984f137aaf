/*
 * Keeps policy mappings as a Map from one policy OID to another. The Map is parsed from a SEQUENCE
 * of two-OID SEQUENCEs or taken from a caller, and it is encoded back in the same shape. A
 * Hashtable backs parsed data, so the order of pairs in the encoding follows the map's iteration,
 * not the input order.
 */
package be.brarivex.asn1.x509;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

public class PolicyMappings extends ASN1Encodable
{
	
	Map <DERObjectIdentifier, DERObjectIdentifier> map;
	
	public static PolicyMappings getInstance(Object obj)
	{
		if(obj instanceof PolicyMappings)
		{
			return (PolicyMappings) obj;
		}
		else if(obj instanceof ASN1Sequence)
		{
			return new PolicyMappings((ASN1Sequence) obj);
		}
		else
			throw new IllegalArgumentException("invalid object");
	}
	
	public PolicyMappings (ASN1Sequence seq)
	{
		map = new Hashtable <DERObjectIdentifier, DERObjectIdentifier>();
		for( int i = 0; i < seq.size(); i++ )
		{
			ASN1Sequence seq2 = DERSequence.getInstance(seq.getObjectAt(i));
			// Each pair must hold exactly two elements, and both must be OIDs.
			if (seq2.size() != 2)
			{
				throw new IllegalArgumentException("unvalid sequence.");
			}
			// When the same first OID appears twice, put replaces the value, so only the last
			// mapping survives.
			map.put(DERObjectIdentifier.getInstance(seq2.getObjectAt(0)),
					DERObjectIdentifier.getInstance(seq2.getObjectAt(1)));
		}
	}
	


	
    public Map<DERObjectIdentifier, DERObjectIdentifier> getMap() {
		return map;
	}

    public PolicyMappings (Map <DERObjectIdentifier, DERObjectIdentifier> mappings)
	{
		// The caller's Map is kept as given, and it must be non-null for toASN1Object.
		map = mappings;
	}
    

	public DERObject toASN1Object() 
	{
		ASN1EncodableVector dev = new ASN1EncodableVector();
		
		// Each entry becomes a two-element SEQUENCE: the key, then the value.
		for(Iterator<Map.Entry<DERObjectIdentifier, DERObjectIdentifier>>it = map.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry<DERObjectIdentifier, DERObjectIdentifier> entry = it.next();
			ASN1EncodableVector dv = new ASN1EncodableVector();
			dv.add(entry.getKey());
			dv.add(entry.getValue());
			dev.add(new DERSequence(dv));
		}
		return new DERSequence(dev);
	}
}
