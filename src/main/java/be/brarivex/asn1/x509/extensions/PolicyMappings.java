/*
 * Holds policy mappings as a map from one policy identifier to another. The map is either decoded
 * from a sequence of two-element identifier pairs or supplied by the caller. toASN1Object turns
 * each entry back into a two-element DER SEQUENCE inside an outer SEQUENCE.
 */
package be.brarivex.asn1.x509.extensions;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERObject;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

public class PolicyMappings extends ASN1Encodable {
	/**
	 * When decoded this is a Hashtable keyed by the first identifier of each pair. A repeated
	 * first identifier keeps only its last pair, and encoding order follows the map's iteration
	 * rather than the input order.
	 */
	Map<DERObjectIdentifier, DERObjectIdentifier> map;

	public static PolicyMappings getInstance(Object obj) {
		if (obj instanceof PolicyMappings) {
			return (PolicyMappings) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new PolicyMappings((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("invalid object");
	}

	public PolicyMappings(ASN1Sequence seq) {
		this.map = new Hashtable<DERObjectIdentifier, DERObjectIdentifier>();

		for (int i = 0; i < seq.size(); i++) {
			ASN1Sequence seq2 = DERSequence.getInstance(seq.getObjectAt(i));
			// Each pair must hold exactly two items; a three-item inner sequence, for example,
			// throws and aborts construction.
			if (seq2.size() != 2)
				throw new IllegalArgumentException("unvalid sequence.");

			this.map.put(DERObjectIdentifier.getInstance(seq2.getObjectAt(0)),
					DERObjectIdentifier.getInstance(seq2.getObjectAt(1)));
		}
	}

	public Map<DERObjectIdentifier, DERObjectIdentifier> getMap() {
		return map;
	}

	public PolicyMappings(Map<DERObjectIdentifier, DERObjectIdentifier> mappings) {
		this.map = mappings;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector dev = new ASN1EncodableVector();
		Iterator<Map.Entry<DERObjectIdentifier, DERObjectIdentifier>> it = this.map
				.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry<DERObjectIdentifier, DERObjectIdentifier> entry = it.next();
			ASN1EncodableVector dv = new ASN1EncodableVector();
			// The key goes first and the value second, mirroring positions 0 and 1 read during
			// decoding.
			dv.add(entry.getKey());
			dv.add(entry.getValue());
			dev.add(new DERSequence(dv));
		}
		return new DERSequence(dev);
	}

}
