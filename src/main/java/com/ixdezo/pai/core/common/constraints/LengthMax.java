/*
 * Wraps the standard Size constraint so that only its upper bound is set, through value; any
 * failure is reported as a single violation with this annotation's message.
 */
package com.ixdezo.pai.core.common.constraints;

import javax.validation.constraints.Size;
import javax.validation.Constraint;
import javax.validation.OverridesAttribute;
import javax.validation.Payload;
import javax.validation.ReportAsSingleViolation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 最大长度
 */
@Size
@ReportAsSingleViolation
@Constraint(validatedBy = {})
@Documented
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface LengthMax {

    String message() default "{javax.validation.constraints.Size.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // Size's min keeps its default of 0, so an empty string passes, and null passes because the
    // built-in Size check treats null as valid.
    @OverridesAttribute(constraint = Size.class, name = "max")
    int value();
}
