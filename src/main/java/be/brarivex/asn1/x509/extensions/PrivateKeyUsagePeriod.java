/*
 * Holds the private-key usage period extension as two optional generalized times and converts it
 * to and from DER. Instances come from Date values, from ready DERGeneralizedTime values, or from
 * a parsed tagged sequence through getInstance. toASN1Object writes back only the times that are
 * set, tagged 0 and 1, so an absent time stays absent across a round trip. The Date getters and
 * toString parse the stored times each time they are called.
 */
package be.brarivex.asn1.x509.extensions;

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

public class PrivateKeyUsagePeriod extends ASN1Encodable {
	/**
	 * Taken from the library's X509Extensions table, for use as the key when this extension is
	 * added to or looked up in a certificate.
	 */
	public static final DERObjectIdentifier OID = X509Extensions.PrivateKeyUsagePeriod;
	/**
	 * Null marks an absent time, and every getter and the encoder test for it.
	 */
	private DERGeneralizedTime notBefore = null;
	private DERGeneralizedTime notAfter = null;

	/**
	 * A null Date leaves that side null, so it is left out of the encoding.
	 */
	public PrivateKeyUsagePeriod(final Date notBeforeDate, final Date notAfterDate) {
		if(notBeforeDate != null) {
			notBefore = new DERGeneralizedTime(notBeforeDate);
		}
		if(notAfterDate != null) {
			notAfter = new DERGeneralizedTime(notAfterDate);
		}
	}

	/**
	 * The given objects are stored as passed, nulls included.
	 */
	public PrivateKeyUsagePeriod(final DERGeneralizedTime notBefore, final DERGeneralizedTime notAfter) {
		this.notBefore = notBefore;
		this.notAfter = notAfter;
	}

	/**
	 * Every element must be tagged. Tag 0 sets notBefore, tag 1 sets notAfter, and any other tag
	 * throws. Both times are implicitly tagged, as RFC 5280 says. A repeated tag overwrites the
	 * earlier value. An empty sequence leaves both fields null.
	 */
	public PrivateKeyUsagePeriod(final ASN1Sequence seq) {
		for(int i = 0; i < seq.size(); i++) {
			final ASN1TaggedObject tagObj = ASN1TaggedObject.getInstance(seq.getObjectAt(i).getDERObject());
			if(tagObj.getTagNo() == 0) {
				// With explicit set to false, the tag is read as having replaced the
				// GeneralizedTime tag, so the content is taken as the time itself.
				notBefore = DERGeneralizedTime.getInstance(tagObj, false);
			} else if(tagObj.getTagNo() == 1) {
				notAfter = DERGeneralizedTime.getInstance(tagObj, false);
			} else {
				throw new IllegalArgumentException("Illegal Tag > 1");
			}
		}
	}

	/**
	 * An existing instance is returned unchanged and a sequence is parsed. Anything else, null
	 * included, throws.
	 */
	public static PrivateKeyUsagePeriod getInstance(final Object obj) {
		if(obj instanceof PrivateKeyUsagePeriod) {
			return (PrivateKeyUsagePeriod)obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new PrivateKeyUsagePeriod((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory");
	}

	public DERGeneralizedTime getNoteBefore() {
		return notBefore;
	}

	/**
	 * Returns null when the time is absent. getDate throws ParseException if the stored text is
	 * not a valid time.
	 */
	public Date getNotBeforeDate() throws ParseException {
		if(notBefore == null) {
			return null;
		} else {
			return notBefore.getDate();
		}
	}

	public DERGeneralizedTime getNotAfter() {
		return notAfter;
	}

	public Date getNotAfterDate() throws ParseException {
		if(notAfter == null) {
			return null;
		} else {
			return notAfter.getDate();
		}
	}

	@Override
	public DERObject toASN1Object() {
		// For example, with only notAfter set the result is a one-element sequence holding [1]
		// time. With neither set, it is an empty SEQUENCE.
		final ASN1EncodableVector privateKeyUsagePeriod = new ASN1EncodableVector();
		if(notBefore != null) {
			privateKeyUsagePeriod.add(new DERTaggedObject(false, 0, notBefore));
		}
		if(notAfter != null) {
			privateKeyUsagePeriod.add(new DERTaggedObject(false, 1, notAfter));
		}
		return new DERSequence(privateKeyUsagePeriod);
	}

	@Override
	public String toString() {
		String notBeforeString = "NOT PRESENT"; 
		String notAfterString = "NOT PRESENT"; 
		// If either time fails to parse, both strings become PARSING ERROR, even one that parsed.
		try {
			if (notBefore != null) {
				notBeforeString = notBefore.getDate().toGMTString();
			}
			if (notAfter != null) {
				notAfterString = notAfter.getDate().toGMTString();
			}
		} catch (final ParseException e) {
			e.printStackTrace();
			notBeforeString = "PARSING ERROR"; 
			notAfterString = "PARSING ERROR"; 
		}
		return String.format("PrivateKeyUsagePeriod: [not Before: %s], [not After: %s]", 
				notBeforeString, notAfterString);
	}
}
