/*
 * Declares three named constants, UNIFORM, LINEAR and ZIPF, with no behaviour of their own.
 */
package randomCards;

public enum Allocation {
	UNIFORM,
	LINEAR,
	ZIPF
}
