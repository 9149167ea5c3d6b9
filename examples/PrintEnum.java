/*
 * With no arguments, prints the name of each top-level enum type in the AnalyticsEnums file
 * descriptor, one per line; given a name in the first argument, prints every value of that enum as
 * "NAME = number", or reports an unknown name on standard error and exits with status 1.
 */
import com.android.tools.build.gradle.internal.profile.AnalyticsEnums;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;

/** Prints the enum types of analytics_enums.proto, or the values of the one named. */
public class PrintEnum {
  public static void main(String[] args) {
    AnalyticsEnums.registerAllExtensions(ExtensionRegistry.newInstance());
    FileDescriptor file = AnalyticsEnums.getDescriptor();
    if (args.length == 0) {
      for (EnumDescriptor type : file.getEnumTypes()) {
        System.out.println(type.getName());
      }
      return;
    }
    // Matches the unqualified enum name among the file's top-level types and yields null when none
    // has it.
    EnumDescriptor type = file.findEnumTypeByName(args[0]);
    if (type == null) {
      System.err.println("no enum type " + args[0]);
      // Exiting here keeps the loop below from ever running on a null type.
      System.exit(1);
    }
    for (EnumValueDescriptor value : type.getValues()) {
      System.out.println(value.getName() + " = " + value.getNumber());
    }
  }
}
