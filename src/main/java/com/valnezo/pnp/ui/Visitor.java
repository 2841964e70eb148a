/*
 * Declares one visit overload per field type, so each field's visit(this) call reaches the
 * overload matching its own class.
 */
package com.valnezo.pnp.ui;

public interface Visitor {
    void visit(UIFirstName field);
    void visit(UIImageDropDown field);
    void visit(UIGender field);
    void visit(UIBirthday field);
    void visit(UICountry field);
    void visit(UIDropDown field);
    void visit(UIDoubleDropDown field);
    void visit(UICallScenario field);
    void visit(UIRadio field);
    void visit(UIPeople field);
    void visit(UIPhotoPicker field);
}
