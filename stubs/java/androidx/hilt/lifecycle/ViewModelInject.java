// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha, served only by Google's repository):
// marks the constructor of a view model built through its generated X_AssistedFactory.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
