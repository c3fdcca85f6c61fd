// Stand-in for com.google.firebase.firestore.PropertyName (firebase-firestore), a library no registry
// here serves. Names the document field a member maps to; the app uses it on one DTO field.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
