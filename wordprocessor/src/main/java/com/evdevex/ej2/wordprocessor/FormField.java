/*
 * Empty type; FormFieldData holds its input data as this type.
 */
package com.evdevex.ej2.wordprocessor;

class FormField {

}
