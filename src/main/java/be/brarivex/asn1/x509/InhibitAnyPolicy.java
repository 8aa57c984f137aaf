/*
 * Represents a certificate-count limit as a DER INTEGER subclass, built from an int, a BigInteger,
 * raw bytes or another DERInteger. getInstance accepts an INTEGER, an extension's OCTET STRING, or
 * a tagged object, and unwraps the latter two recursively until it reaches an INTEGER.
 */
package be.brarivex.asn1.x509;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.x509.X509Extension;

public class InhibitAnyPolicy extends DERInteger
{
    public InhibitAnyPolicy(
        int skipCerts)
    {
        super(skipCerts);
    }

    public InhibitAnyPolicy(
        DERInteger skipCerts)
    {
        super(skipCerts.getValue());
    }

    public InhibitAnyPolicy(
        BigInteger skipCerts)
    {
        super(skipCerts);
    }
    
    public InhibitAnyPolicy(byte[] skipCerts)
    {
    	super(skipCerts);
    }

    public static InhibitAnyPolicy getInstance(Object obj) 
    {
        if(obj == null || obj instanceof DERInteger) 
        {
            // Any DERInteger, an InhibitAnyPolicy included, is copied into a new instance, and
            // null returns null.
            return obj == null ? null : new InhibitAnyPolicy((DERInteger)obj);
        }

        // An OCTET STRING is the extension's value: its contents are the DER-encoded INTEGER.
        if(obj instanceof ASN1OctetString) 
        {
            return getInstance(X509Extension.convertValueToObject(new X509Extension(false, (ASN1OctetString)obj)));
        }

        if(obj instanceof ASN1TaggedObject)
        {
            // Takes the tagged object's inner object and tries again, so nested tags unwrap one
            // level per call.
            return getInstance(((ASN1TaggedObject)obj).getObject());
        }

        throw new IllegalArgumentException(
            "illegal object in getInstance: " + obj.getClass().getName());
    }
}
