/*
 * Holds the optional start and end times of a private key usage period as GeneralizedTime values.
 * The constructors take the two times directly, as Dates (a null Date skips that bound), or from a
 * SEQUENCE of implicitly tagged elements. toASN1Object writes each present time with tag 0 or tag
 * 1, in that order. The Date getters and toString parse the stored times on demand and return null
 * or placeholder text when a bound is absent.
 */
package be.brarivex.asn1.x509;

import java.text.ParseException;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.X509Extensions;

public class PrivateKeyUsagePeriod extends ASN1Encodable
{
    
    
    /**
     * Taken from Bouncy Castle's X509Extensions table, so this class and that table share one
     * identifier.
     */
    public static final DERObjectIdentifier OID = X509Extensions.PrivateKeyUsagePeriod;
	
    private DERGeneralizedTime _notBefore = null;
    private DERGeneralizedTime _notAfter = null;

    public PrivateKeyUsagePeriod(
		DERGeneralizedTime notBefore,
		DERGeneralizedTime notAfter )
	{
		// Either time may be null, and a null time is then left out of the encoding.
		_notBefore = notBefore;
		_notAfter = notAfter;
	}

	public PrivateKeyUsagePeriod(
		Date notBefore,
		Date notAfter )
	{
		if (notBefore != null)
		{
			_notBefore = new DERGeneralizedTime(notBefore);
		}
		if (notAfter != null)
		{
			_notAfter = new DERGeneralizedTime(notAfter);
		}
	}
	
	/**
	 * Elements may appear in any order: tag 0 is notBefore, tag 1 is notAfter, and any other tag
	 * is rejected. A repeated tag overwrites the earlier value. Both times are implicitly tagged,
	 * as RFC 5280 says.
	 */
	public PrivateKeyUsagePeriod(ASN1Sequence seq)
	{
		for(int i = 0; i < seq.size(); i++)
		{
			// Each element must be a tagged object, or ASN1TaggedObject.getInstance throws.
			ASN1TaggedObject tagObj = ASN1TaggedObject.getInstance(seq.getObjectAt(i).getDERObject());
			if(tagObj.getTagNo() == 0)
			{
				_notBefore = DERGeneralizedTime.getInstance(tagObj, false);
			}
			else if(tagObj.getTagNo() == 1)
			{
				_notAfter = DERGeneralizedTime.getInstance(tagObj, false);
			}
			else
				throw new IllegalArgumentException("Illegal Tag > 1");
		}
	}
	
	/**
	 * Null matches neither type and ends in the exception.
	 */
	public static PrivateKeyUsagePeriod getInstance(Object obj)
	{
		if(obj instanceof PrivateKeyUsagePeriod)
		{
			return (PrivateKeyUsagePeriod)obj;
		}
		else
		{
			if(obj instanceof ASN1Sequence)
				return new PrivateKeyUsagePeriod((ASN1Sequence)obj);
			else
				throw new IllegalArgumentException("unknown object in factory");
		}
		
	}

	/**
	 * Returns the raw notBefore value, or null when absent. getNotBeforeDate parses it into a
	 * Date.
	 */
	public DERGeneralizedTime getNoteBefore() {
		return _notBefore;
	}
	
	/**
	 * Returns null when the bound is absent. Otherwise it throws ParseException if the stored time
	 * text cannot be parsed.
	 */
	public Date getNotBeforeDate() throws ParseException
	{
		if(_notBefore == null)
		{
			return null;
		}
		else
			return _notBefore.getDate();
	}

	public DERGeneralizedTime getNotAfter() {
		return _notAfter;
	}
	
	public Date getNotAfterDate() throws ParseException
	{
		if(_notAfter == null)
		{
			return null;
		}
		else
			return _notAfter.getDate();
	}
	
	@Override
	public DERObject toASN1Object()
	{
		ASN1EncodableVector privateKeyUsagePeriod = new ASN1EncodableVector();

		if (_notBefore != null)
		{
			// Tagged implicitly, matching how the sequence constructor reads it back.
			privateKeyUsagePeriod.add(new DERTaggedObject(false, 0, _notBefore));
		}
		if (_notAfter != null)
		{
			privateKeyUsagePeriod.add(new DERTaggedObject(false, 1, _notAfter));
		}

		// With neither bound present the result is an empty SEQUENCE.
		return new DERSequence(privateKeyUsagePeriod);
	}

	
	@Override
	public String toString() 
	{
		String notBeforeString = "NOT PRESENT";
		String notAfterString = "NOT PRESENT";
		// A parse failure on either time sets both strings to the error text, even when the other
		// time parsed.
		try
		{
			if(_notBefore != null)
				notBeforeString = _notBefore.getDate().toGMTString();
			if(_notAfter != null)
				notAfterString = _notAfter.getDate().toGMTString();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			notBeforeString = "PARSING ERROR";
			notAfterString = "PARSING ERROR"; 
		}
		// For example, with only notAfter set the text reads [not Before: NOT PRESENT], followed
		// by the GMT form of notAfter.
		return String.format("PrivateKeyUsagePeriod: [not Before: %s], [not After: %s]", notBeforeString, notAfterString); 
	}
}
