/*
 * Declares an empty class with no fields, methods or state.
 */
package be.brarivex.asn1.x509;

public class CRLDistributionPoints
{

}
