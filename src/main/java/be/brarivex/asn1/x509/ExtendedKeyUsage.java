/*
 * Holds the key purpose object identifiers of an extended key usage value in a Vector, filled
 * either by parsing an ASN.1 SEQUENCE of OIDs or from a caller's Vector. The tagged getInstance
 * unwraps the tag to a sequence and hands it to the Object factory, which builds the instance.
 * toASN1Object writes the Vector's OIDs back as a DER SEQUENCE in Vector order. The public
 * constants are ready-made identifiers to put in that Vector.
 */
package be.brarivex.asn1.x509;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

public class ExtendedKeyUsage	extends ASN1Encodable{
	
	
	public static final DERObjectIdentifier ServerAuth = new DERObjectIdentifier("1.3.6.1.5.5.7.3.1");
	public static final DERObjectIdentifier ClientAuth = new DERObjectIdentifier("1.3.6.1.5.5.7.3.2");
	public static final DERObjectIdentifier codeSigning = new DERObjectIdentifier("1.3.6.1.5.5.7.3.3");
	public static final DERObjectIdentifier emailProtection = new DERObjectIdentifier("1.3.6.1.5.5.7.3.4");
	public static final DERObjectIdentifier timeStamping = new DERObjectIdentifier("1.3.6.1.5.5.7.3.8");
	public static final DERObjectIdentifier OCSPSigning = new DERObjectIdentifier("1.3.6.1.5.5.7.3.9");
	
	
	
	Vector <DERObjectIdentifier> keyPurposeIds = null;
	
	/**
	 * explicit tells whether the tag wraps the SEQUENCE or replaces its own tag, and
	 * ASN1Sequence.getInstance resolves the sequence either way.
	 */
	public static  ExtendedKeyUsage getInstance(ASN1TaggedObject obj, boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

	public static ExtendedKeyUsage getInstance(Object obj)
    {
        // A null input returns null here rather than throwing.
        if(obj == null || obj instanceof ExtendedKeyUsage) 
        {
            return (ExtendedKeyUsage)obj;
        }

        if(obj instanceof ASN1Sequence) 
        {
            return new ExtendedKeyUsage((ASN1Sequence)obj);
        }

        throw new IllegalArgumentException("Invalid ExtendedKeyUsage: " + obj.getClass().getName());
    }
	
	public Vector<DERObjectIdentifier> getKeyPurposeIds() {
		return keyPurposeIds;
	}

	public ExtendedKeyUsage(ASN1Sequence seq)
	{
		keyPurposeIds = new Vector <DERObjectIdentifier>();
		Enumeration e = seq.getObjects();
		while(e.hasMoreElements()) 
		{
			// Every element must be an OID for DERObjectIdentifier.getInstance to accept it, so
			// one element of another type fails the whole parse.
			keyPurposeIds.add(DERObjectIdentifier.getInstance(e.nextElement()));
		}
	}
	
	

	public ExtendedKeyUsage(Vector <DERObjectIdentifier> keyPurposeIds)
	{
		// Keeps the caller's Vector itself, so later changes to it show up in the encoding. The
		// Vector must not be null, because toASN1Object enumerates it.
		this.keyPurposeIds = keyPurposeIds;
	}
	
	@Override
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		Enumeration <DERObjectIdentifier> e = keyPurposeIds.elements();
		while(e.hasMoreElements())
		{
			v.add(e.nextElement());
		}
		return new DERSequence(v);
	}

}
