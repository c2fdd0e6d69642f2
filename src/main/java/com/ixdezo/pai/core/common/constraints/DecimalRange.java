/*
 * Composes the standard DecimalMin and DecimalMax checks into one annotation whose min and max
 * strings are copied into those two constraints, so the literal "0" values written on the
 * meta-annotations are always overridden; ReportAsSingleViolation makes a failure of either bound
 * produce one violation carrying this annotation's message.
 */
package com.ixdezo.pai.core.common.constraints;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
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
 * 数值范围
 */
@DecimalMin("0")
@DecimalMax("0")
@ReportAsSingleViolation
@Constraint(validatedBy = {})
@Documented
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DecimalRange {

    String message() default "{javax.validation.constraints.DecimalMax.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // Both bounds are decimal strings and inclusive; e.g. min = "1", max = "10" accepts 1 and 10
    // and rejects 0.99 and 10.01.
    @OverridesAttribute(constraint = DecimalMin.class, name = "value")
    String min();

    @OverridesAttribute(constraint = DecimalMax.class, name = "value")
    String max();
}
