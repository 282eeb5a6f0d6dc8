// Stand-in for the REST client (obfuscated name kept): the GET annotation, with the path relative to the base URL.
package l.n0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface d_2 {
    String value();
}
