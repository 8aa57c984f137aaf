/*
 * Pairs an attribute OID with its value and renders it for RFC 2253 strings. toRFC2253 looks the
 * OID up in a caller-supplied name map, usually the shared default map. It then either escapes a
 * string value or falls back to a hex dump of the value's DER encoding.
 */
package be.brarivex.asn1.x509;

import java.util.Hashtable;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERString;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.util.encoders.Hex;

/**
 * <pre>
 *     AttributeTypeAndValue ::= SEQUENCE {
 *     		type  OBJECT IDENTIFIER,
 *     		value ANY }
 * </pre>
 */
public class AttributeTypeAndValue extends ASN1Encodable {
	/**
	 * Shared by every caller of getDefaultMap, which hands out this instance itself; an entry
	 * added through it changes naming for all later calls.
	 */
	private static final Map<DERObjectIdentifier, String> defaultMap = new Hashtable<DERObjectIdentifier, String>();

	static {
		defaultMap.put(X509Name.CN, "CN");
		defaultMap.put(X509Name.L, "L");
		defaultMap.put(X509Name.ST, "ST");
		defaultMap.put(X509Name.O, "O");
		defaultMap.put(X509Name.OU, "OU");
		defaultMap.put(X509Name.C, "C");
		defaultMap.put(X509Name.STREET, "STREET");
		defaultMap.put(X509Name.DC, "DC");
		defaultMap.put(X509Name.UID, "UID");
	}

	private DERObjectIdentifier type;
	private ASN1Encodable value;

	public static AttributeTypeAndValue getInstance(Object obj) {
		if (obj instanceof AttributeTypeAndValue) {
			return (AttributeTypeAndValue) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new AttributeTypeAndValue((ASN1Sequence) obj);
		} else {
			throw new IllegalArgumentException("unknown object in factory");
		}
	}

	public AttributeTypeAndValue(ASN1Sequence seq) {
		if (seq.size() != 2) {
			throw new IllegalArgumentException("Bad sequence size: " + seq.size());
		}
		type = DERObjectIdentifier.getInstance(seq.getObjectAt(0));
		// Stores the primitive DER object, so toRFC2253's DERString test sees the actual string
		// type.
		value = seq.getObjectAt(1).getDERObject();
	}

	public AttributeTypeAndValue(DERObjectIdentifier type, ASN1Encodable value) {
		this.type = type;
		this.value = value;
	}

	public DERObjectIdentifier getType() {
		return type;
	}

	public ASN1Encodable getValue() {
		return value;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(type);
		v.add(value);
		return new DERSequence(v);
	}

	/**
	 * RFC 2253, 2.3 and 2.4: a type without a name in typeMap is written as its dotted OID, and a
	 * value is written as "#" and the hex of its DER encoding unless its type has a name and it
	 * is a string, which is written with the RFC 2253 escapes.
	 */
	public String toRFC2253(Map<DERObjectIdentifier, String> typeMap) {
		// A null map behaves like an empty one: every attribute then takes the dotted-OID, hex
		// path.
		String name = typeMap == null ? null : typeMap.get(type);
		// A named type with a non-string value also goes hex: CN with INTEGER 1 gives
		// "CN=#020101".
		if (name == null || !(value instanceof DERString)) {
			return (name == null ? type.getId() : name) + "=#"
					+ new String(Hex.encode(value.getDEREncoded()));
		}
		String s = ((DERString) value).getString();
		StringBuilder buf = new StringBuilder(name).append('=');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// The seven special characters are escaped anywhere, '#' only in first position and a
			// space only first or last. So " x " becomes "\ x\ ", and a lone space gets one
			// backslash, because at most one is added per character.
			if (",+\"\\<>;".indexOf(c) >= 0 || (i == 0 && (c == '#' || c == ' '))
					|| (i == s.length() - 1 && c == ' ')) {
				buf.append('\\');
			}
			buf.append(c);
		}
		return buf.toString();
	}

	/**
	 * RFC 2253's names: CN, L, ST, O, OU, C, STREET, DC and UID.
	 */
	public static Map<DERObjectIdentifier, String> getDefaultMap() {
		return defaultMap;
	}
}
