/*
 * Holds a policy identifier and an optional list of qualifiers, where each qualifier is a
 * java.security.cert.PolicyQualifierInfo rather than a Bouncy Castle object. Parsing takes the OID
 * from the first element and, when present, the second element's sequence of qualifiers, encoding
 * each one to DER bytes for PolicyQualifierInfo. toASN1Object goes the other way: it reads each
 * qualifier's bytes back into an ASN.1 object and places them in a SEQUENCE after the OID. An
 * IOException on either path becomes an IllegalArgumentException.
 */
package be.brarivex.asn1.x509;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.PolicyQualifierInfo;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

public class PolicyInformation extends ASN1Encodable
{
    private DERObjectIdentifier     policyIdentifier;
    private Vector<PolicyQualifierInfo>      policyQualifiers;

    public PolicyInformation(
        ASN1Sequence  seq)
    {
        // A one-element sequence carries only the identifier and a two-element one adds
        // qualifiers. Zero elements, or three or more, are rejected.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        policyIdentifier = DERObjectIdentifier.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1)
        {
        	try
        	{
        		ASN1Sequence  pqseq = ASN1Sequence.getInstance(seq.getObjectAt(1));
 
        		// Sizes the Vector to the qualifier count up front.
        		this.policyQualifiers = new Vector<PolicyQualifierInfo>(pqseq.size());
        		for(int i = 0; i < pqseq.size(); i++)
        		{
        			// PolicyQualifierInfo takes DER bytes, so each element is encoded here and
        			// then parsed again by that class, which throws IOException on bytes it cannot
        			// read.
        			policyQualifiers.add(new PolicyQualifierInfo(pqseq.getObjectAt(i).getDERObject().getDEREncoded()));
        		}
        	}
        	catch (IOException e)
        	{
        		e.printStackTrace();
        		// Wrapping the checked IOException lets the constructor fail without declaring it,
        		// so no instance with half-filled qualifiers is returned.
        		throw new IllegalArgumentException(e);
        	}
        }
    }
    
    public PolicyInformation(
            DERObjectIdentifier policyIdentifier)
        {
            // Leaves policyQualifiers null, so the encoding holds only the OID.
            this.policyIdentifier = policyIdentifier;
        }

    public PolicyInformation(
        DERObjectIdentifier     policyIdentifier,
        Vector<PolicyQualifierInfo>          policyQualifiers)
    {
        this.policyIdentifier = policyIdentifier;
        this.policyQualifiers = policyQualifiers;
    }

    public static PolicyInformation getInstance(
        Object  obj)
    {
        if (obj == null)
        {
            return null;
        }
        if (obj instanceof PolicyInformation)
        {
            return (PolicyInformation)obj;
        }

        // Any other input goes through ASN1Sequence.getInstance and must be a sequence.
        return new PolicyInformation(ASN1Sequence.getInstance(obj));
    }

    public DERObjectIdentifier getPolicyIdentifier() 
    {
		return policyIdentifier;
	}
    
    public Vector<PolicyQualifierInfo> getPolicyQualifiers()
	{
    	return policyQualifiers;
	}
    
    public DERObject toASN1Object()
    {
        ASN1EncodableVector  v = new ASN1EncodableVector();

        v.add(policyIdentifier);
        // An empty qualifier Vector still adds an empty SEQUENCE, and only null leaves it out.
        if (policyQualifiers != null)
        {
        	try
        	{
        		ASN1EncodableVector pqv = new ASN1EncodableVector();
        		// re-parse each qualifier's DER encoding into an ASN.1 object
        		for(int i = 0; i < policyQualifiers.size(); i++)
        		{
        			// getEncoded gives the qualifier's DER bytes, and ASN1InputStream turns them
        			// back into one ASN.1 object for the sequence.
        			pqv.add(new ASN1InputStream(new ByteArrayInputStream(policyQualifiers.get(i).getEncoded())).readObject());
        		}
				v.add(new DERSequence(pqv));
			} 
        	catch (IOException e) 
			{
        		e.printStackTrace();
				throw new IllegalArgumentException(e);
			}
        }

        return new DERSequence(v);
    }
 
}
