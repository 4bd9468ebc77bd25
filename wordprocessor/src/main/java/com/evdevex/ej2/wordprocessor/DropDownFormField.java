/*
 * Holds a drop-down form field's item strings and the index of its selected item. Each setter
 * stores its argument and returns that same value.
 */
package com.evdevex.ej2.wordprocessor;

class DropDownFormField extends FormField {
    
    private int SelectedIndex;

    public int getSelectedIndex() {
        return SelectedIndex;
    }

    int setSelectedIndex(int value) {
        SelectedIndex = value;
        return value;
    }
    private String[] DropDownItems;

    String[] getDropDownItems() {
        return DropDownItems;
    }
    String[] setDropDownItems(String[] dropDownItems) {
        
        this.DropDownItems=dropDownItems;
        return dropDownItems;
    }
        /**
         * Writes into the array already held, so an array with an element at i must have been set
         * first; otherwise a NullPointerException or ArrayIndexOutOfBoundsException is thrown.
         */
        public  String setDropDownItems(String dropDownItem,int i) {
        
        this.DropDownItems[i]=dropDownItem;
        return dropDownItem;
    }    

    public DropDownFormField() throws Exception {

    }
}
