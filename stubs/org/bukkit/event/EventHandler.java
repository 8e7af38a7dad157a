// Stand-in for the Bukkit API, which cannot be had here: only the members this project calls.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

    /** Whether the handler is skipped for an event that an earlier handler cancelled. */
    boolean ignoreCancelled() default false;
}
