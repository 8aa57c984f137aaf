/*
 * Models an X.509 relative distinguished name as a set of attribute type-and-value pairs, built
 * from a decoded ASN.1 SET or from a caller's own set. getInstance returns existing instances
 * unchanged and wraps a raw ASN1Set. toASN1Object re-encodes the pairs as a DER SET. The RFC 2253
 * methods join each pair's own string form with "+". The set itself is shared by reference between
 * the Set constructor, the getter and the encoder.
 */
package be.brarivex.asn1.x509;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSet;

/**
 * <pre>
 *     RelativeDistinguishedName ::=
 *     		SET OF AttributeTypeAndValue
 * </pre>
 */
public class RelativeDistinguishedName extends ASN1Encodable {
	/**
	 * When decoded this is a HashSet, so equal pairs are kept once and iteration order is not tied
	 * to the encoded order.
	 */
	private Set<AttributeTypeAndValue> atavs;

	public static RelativeDistinguishedName getInstance(Object obj) {
		if (obj instanceof RelativeDistinguishedName) {
			return (RelativeDistinguishedName) obj;
		} else if (obj instanceof ASN1Set) {
			return new RelativeDistinguishedName((ASN1Set) obj);
		} else {
			throw new IllegalArgumentException("unknown object in factory");
		}
	}

	public RelativeDistinguishedName(ASN1Set set) {
		Enumeration e = set.getObjects();
		atavs = new HashSet<AttributeTypeAndValue>();
		while (e.hasMoreElements()) {
			atavs.add(AttributeTypeAndValue.getInstance(e.nextElement()));
		}
	}

	public RelativeDistinguishedName(Set<AttributeTypeAndValue> atavs) {
		this.atavs = atavs;
	}

	public Set<AttributeTypeAndValue> getAttributeTypeAndValues() {
		return atavs;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		Iterator<AttributeTypeAndValue> it = atavs.iterator();
		while (it.hasNext()) {
			v.add(it.next().getDERObject());
		}
		// An empty set encodes as an empty SET here, whereas toRFC2253 rejects it.
		return new DERSet(v);
	}

	public String toRFC2253(Map<DERObjectIdentifier, String> typeMap) {
		// A name string needs at least one pair, so an empty set throws before any joining starts.
		if (atavs.size() < 1) {
			throw new IllegalArgumentException(
					"AttributeTypeAndValue set is empty.");
		}

		Iterator<AttributeTypeAndValue> it = atavs.iterator();
		String name = "";
		while (it.hasNext()) {
			// The separator goes before every pair except the first, so pairs A and B give "A+B",
			// in the set's iteration order.
			if (name.length() > 0) {
				name += "+";
			}
			name += it.next().toRFC2253(typeMap);
		}
		return name;
	}

	public String toRFC2253() {
		return toRFC2253(null);
	}

	@Override
	public String toString() {
		// Unlike the no-argument toRFC2253, this passes the default type map from
		// AttributeTypeAndValue.
		return toRFC2253(AttributeTypeAndValue.getDefaultMap());
	}

}
