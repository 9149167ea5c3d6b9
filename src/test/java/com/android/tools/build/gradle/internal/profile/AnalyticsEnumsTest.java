/*
 * Checks that the generated descriptor is a single cached instance with the expected file name and
 * java_package option, that it lists ten enum types in a fixed order, and that sample values
 * resolve by number and by name with their options intact. A second test only requires that
 * registerAllExtensions completes for a full registry, a lite registry and a null full registry.
 */
package com.android.tools.build.gradle.internal.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import org.junit.Test;

public class AnalyticsEnumsTest {

  @Test
  public void getDescriptorReturnsTheParsedFileWithItsEnums() {
    FileDescriptor file = AnalyticsEnums.getDescriptor();
    // Identity rather than equality shows that the descriptor is built once and reused on later
    // calls.
    assertSame(file, AnalyticsEnums.getDescriptor());
    assertEquals("analytics_enums.proto", file.getName());
    assertEquals(AnalyticsEnums.class.getPackage().getName(), file.getOptions().getJavaPackage());

    // Enum types come back in declaration order, so the array comparison pins that order as well
    // as the names.
    String[] names = file.getEnumTypes().stream().map(EnumDescriptor::getName).toArray(String[]::new);
    assertArrayEquals(
        new String[] {
          "GradleTransformExecutionType", "GradleTaskExecutionType", "BooleanOption",
          "OptionalBooleanOption", "IntegerOption", "LongOption", "StringOption",
          "VariantApiArtifactType", "VariantMethodType", "VariantPropertiesMethodType"
        },
        names);

    // Looks up by wire number, so number 1000 must stay bound to this value.
    assertEquals(
        "DEX_ARTIFACT_TRANSFORM",
        file.findEnumTypeByName("GradleTransformExecutionType").findValueByNumber(1000).getName());
    EnumValueDescriptor mlkit = file.findEnumTypeByName("BooleanOption").findValueByName("ENABLE_MLKIT");
    assertEquals(114, mlkit.getNumber());
    // The deprecated flag comes from the value's own options, so this checks the deprecated marker
    // on that value.
    assertTrue(mlkit.getOptions().getDeprecated());
    assertNull(file.findEnumTypeByName("NoSuchEnum"));
  }

  @Test
  public void registerAllExtensionsAcceptsEitherRegistryOrNullWithoutRecursing() {
    AnalyticsEnums.registerAllExtensions(ExtensionRegistry.newInstance());
    AnalyticsEnums.registerAllExtensions(ExtensionRegistryLite.newInstance());
    // The cast selects the ExtensionRegistry overload; the test passes as long as none of these
    // three calls throws.
    AnalyticsEnums.registerAllExtensions((ExtensionRegistry) null);
  }
}
