/*
 * Models name constraints as optional permitted and excluded GeneralSubtrees. The sequence
 * constructor reads each element as a tagged object, sending tag 0 to permitted and tag 1 to
 * excluded, both implicitly tagged. toASN1Object writes them back with the same tags, permitted
 * first, and leaves out any that is null. The getters return whichever was set, or null.
 */
package be.brarivex.asn1.x509;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public class NameConstraints extends ASN1Encodable
{
    private GeneralSubtrees     permittedSubtrees;
    private GeneralSubtrees     excludedSubtrees;
    
    public static NameConstraints getInstance(
        Object  obj)
    {
        if (obj instanceof NameConstraints)
        {
            return (NameConstraints)obj;
        }
        else if (obj instanceof ASN1Sequence)
        {
            return new NameConstraints((ASN1Sequence)obj);
        }

        throw new IllegalArgumentException("Invalid sequence");
    }

    public NameConstraints(
        ASN1Sequence  seq)
    {
        Enumeration     e = seq.getObjects();

        while (e.hasMoreElements())
        {
            // Every element must be tagged, or ASN1TaggedObject.getInstance throws.
            ASN1TaggedObject        o = ASN1TaggedObject.getInstance(e.nextElement());

            // Tags other than 0 and 1 are skipped without error, and a repeated tag replaces the
            // earlier value.
            switch (o.getTagNo())
            {
            case 0:
                // false means implicit tagging: the context tag stands in for the SEQUENCE tag, so
                // the contents are read directly as a sequence.
                permittedSubtrees = GeneralSubtrees.getInstance(
                                              ASN1Sequence.getInstance(o, false));
                break;
            case 1:
                excludedSubtrees = GeneralSubtrees.getInstance(
                                              ASN1Sequence.getInstance(o, false));
                break;
            }
        }
    }

    /**
     * Either argument may be null to leave that part out of the encoding.
     */
    public NameConstraints(
        GeneralSubtrees    permitted,
        GeneralSubtrees    excluded)
    {
        this.permittedSubtrees = permitted;
        this.excludedSubtrees = excluded;
    }

    public GeneralSubtrees getExcludedSubtrees() 
    {
		return excludedSubtrees;
	}
    
    public GeneralSubtrees getPermittedSubtrees() 
    {
		return permittedSubtrees;
	}

    public DERObject toASN1Object()
    {
        // With both fields null the result is an empty SEQUENCE.
        ASN1EncodableVector  v = new ASN1EncodableVector();

        if (permittedSubtrees != null)
        {
            v.add(new DERTaggedObject(false, 0, permittedSubtrees.toASN1Object()));
        }

        if (excludedSubtrees != null)
        {
            v.add(new DERTaggedObject(false, 1, excludedSubtrees.toASN1Object()));
        }

        return new DERSequence(v);
    }
}
