/*
 * Emulates an enum of five protection levels, with shared constants for the integer codes 0 to 4
 * and conversions from an int, a name and other objects. Codes outside that range still produce an
 * instance, and toString shows it as the bare number.
 */
package com.evdevex.ej2.wordprocessor;

import java.lang.reflect.Method;

/**
* Specifies the editing allowed in protected document.
*/
class ProtectionType implements Comparable {

	public static final ProtectionType ReadOnly = new ProtectionType(0);
	public static final ProtectionType NoProtection = new ProtectionType(1);
	public static final ProtectionType FormFieldsOnly = new ProtectionType(2);
	public static final ProtectionType CommentsOnly = new ProtectionType(3);
	public static final ProtectionType RevisionsOnly = new ProtectionType(4);

	int enumValue;

	private ProtectionType(int value) {
		enumValue = value;
	}

	private ProtectionType() {
	}

	public int getEnumValue() {
		return enumValue;
	}

	public static ProtectionType[] values() {
		return new ProtectionType[] { ReadOnly, NoProtection, FormFieldsOnly, CommentsOnly, RevisionsOnly };
	}

	/**
	 * Codes 0 to 4 return the shared constants, but any other code builds a new object on each
	 * call, so compare by getEnumValue or compareTo rather than ==.
	 */
	public static ProtectionType valueOf(int value) {
		if (value == 0)
			return ReadOnly;
		else if (value == 1)
			return NoProtection;
		else if (value == 2)
			return FormFieldsOnly;
		else if (value == 3)
			return CommentsOnly;
		else if (value == 4)
			return RevisionsOnly;
		else {
			ProtectionType en = new ProtectionType(value);
			return en;
		}
	}

	public String toString() {

		// Falls back to the number, e.g. valueOf(9).toString() gives "9".
		if (this.getEnumValue() == ReadOnly.getEnumValue())
			return "ReadOnly";

		if (this.getEnumValue() == NoProtection.getEnumValue())
			return "NoProtection";

		if (this.getEnumValue() == FormFieldsOnly.getEnumValue())
			return "FormFieldsOnly";

		if (this.getEnumValue() == CommentsOnly.getEnumValue())
			return "CommentsOnly";

		if (this.getEnumValue() == RevisionsOnly.getEnumValue())
			return "RevisionsOnly";

		return String.valueOf(this.getEnumValue());

	}

	public static int[] getValues() {
		int[] nReturn = { 0, 1, 2, 3, 4 };
		return nReturn;
	}

	/**
	 * Names match exactly and case-sensitively, so "readonly" throws IllegalArgumentException, and
	 * a null name throws NullPointerException at the first equals.
	 */
	public static ProtectionType valueOf(String value) {

		if (value.equals("ReadOnly"))
			return ReadOnly;
		if (value.equals("NoProtection"))
			return NoProtection;
		if (value.equals("FormFieldsOnly"))
			return FormFieldsOnly;
		if (value.equals("CommentsOnly"))
			return CommentsOnly;
		if (value.equals("RevisionsOnly"))
			return RevisionsOnly;
		throw new IllegalArgumentException("Unknown ProtectionType name.");

	}

	/**
	 * Null input or a failed reflective lookup yields null instead of an exception.
	 */
	public static ProtectionType valueOf(Object value) {
		int result;
		if (value != null) {
			if (value.getClass() == ProtectionType.class)
				return ((ProtectionType) value);
			else if (value.getClass() == Integer.class)
				result = (int) value;
			else if (value.getClass() == Short.class)
				result = ((Short) value).intValue();
			else if (value.getClass() == Long.class)
				result = ((Long) value).intValue();
			else if (value.getClass() == Byte.class) {
				// Byte is read unsigned, so (byte) -1 becomes 255 and maps to a new instance, not
				// a constant.
				result = Byte.toUnsignedInt((byte) value);
			} else {
				try {
					Class<?> cls = value.getClass();
					// getDeclaredMethod only finds a method declared on the object's own class,
					// not one it inherits.
					Method m = cls.getDeclaredMethod("getEnumValue");
					result = (int) m.invoke(value);

				} catch (Exception ex) {
					return null;
				}
			}
			return ProtectionType.valueOf(result);

		} else
			return null;
	}

	@Override
	public int compareTo(Object obj) {
		// A null or foreign argument counts as equal: the stack trace is printed and 0 is returned
		// instead of throwing.
		if (!(obj instanceof ProtectionType)) {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}

		else {
			if (this.getEnumValue() == ((ProtectionType) obj).getEnumValue())
				return 0;
			else if (this.getEnumValue() < ((ProtectionType) obj).getEnumValue())
				return -1;
			else
				return 1;
		}

	}
}
