/*
 * Represents a distinguished name as an ordered Vector of RelativeDistinguishedName entries. It
 * can be built from a parsed SEQUENCE, from a caller's Vector, or from a string; X500Principal
 * parses and encodes the string, and that encoding is read back through getInstance. toASN1Object
 * writes the entries out in stored order. getRFC2253Name joins their RFC 2253 forms with commas in
 * reverse order, and toString does the same using the default attribute type map.
 */
package be.brarivex.asn1.x509;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

/**
 *  X500Name ::= RDNSequence
 *
 *	RDNSequence ::= SEQUENCE OF RelativeDistinguishedName
 */
	public class RDNSequence extends ASN1Encodable
	{
	    private Vector <RelativeDistinguishedName> rdns;
	    
	    public static RDNSequence getInstance(Object obj)
	    {
	        if (obj instanceof RDNSequence)
	        {
	            return (RDNSequence)obj;
	        }
	        if (obj instanceof ASN1Sequence)
	        {
	            return new RDNSequence((ASN1Sequence)obj);
	        } else
	        {
	            throw new IllegalArgumentException ("unknown object in factory");
	        }
	    }
	    
	    public RDNSequence(ASN1Sequence seq)
	    {
	        Enumeration e = seq.getObjects();
	        rdns = new Vector <RelativeDistinguishedName> ();
	        while(e.hasMoreElements()) {
	        	// Each element goes through RelativeDistinguishedName.getInstance, keeping
	        	// encoding order.
	        	rdns.add(RelativeDistinguishedName.getInstance(e.nextElement()));
	        }
	    }
	    
	    public RDNSequence(Vector <RelativeDistinguishedName> rdns)
	    {
	    	   this.rdns = rdns;
	    }

	    public RDNSequence(String name)
	    {
	    	
	    	// X500Principal throws IllegalArgumentException for a malformed name string.
	    	X500Principal xname = new X500Principal(name);
	    	
	    	ASN1InputStream in = new ASN1InputStream(new ByteArrayInputStream(xname.getEncoded()));
	    	
	    	DERObject obj = null;
	    	try {
				obj = in.readObject();
			} catch (IOException e) {
				e.printStackTrace();
			}

	    	
	    	// The DER bytes are read back as a SEQUENCE and parsed by the sequence constructor,
	    	// and only the resulting Vector is kept.
	    	rdns = RDNSequence.getInstance(obj).getRelativeDistinguishedNames();
	    	
	    	
	    }
	    
	    /**
	     * Parses the name the same way as the String constructor.
	     */
	    public static RDNSequence newInstance(String name)
	    {
	    	return new RDNSequence(name);
	    }
	    
	    public Vector<RelativeDistinguishedName> getRelativeDistinguishedNames() 
	    {
			return rdns;
		}

	    @Override
	    public DERObject toASN1Object()
	    {
	        ASN1EncodableVector v = new ASN1EncodableVector();
	        for(Iterator <RelativeDistinguishedName> it =  rdns.iterator(); it.hasNext();)
	        {
	        	v.add(it.next().getDERObject());
	        }
	        return new DERSequence(v);
	    }
	    

	    public String getRFC2253Name(Map<DERObjectIdentifier, String>typeMap)
	    {
		    // A name with no entries gives an empty string.
		    if (rdns.size() == 0) {
	            return "";
	        }

	        // RFC 2253 lists the RDNs in reverse order
	        String name = rdns.get(rdns.size() - 1).toRFC2253(typeMap);
	        // For example, stored entries [C, O, CN] come out as CN first, then O, then C,
	        // separated by commas.
	        for (int i = rdns.size() - 2; i >= 0; i--) {
	            name += "," + rdns.get(i).toRFC2253(typeMap);
	        }

	        return name;
	    }
	    
	    public String getRFC2253Name()
	    {
	    	// Passes a null map, unlike toString, which passes the default map.
	    	return getRFC2253Name(null);
	    }
	    
	    public String toString()
	    {
	    	return getRFC2253Name(AttributeTypeAndValue.getDefaultMap());
	    }

	}
