// Stand-in for Mixin's transformer, run by the build over the compiled classes.
package org.spongepowered.asm.mixin.transformer;

import java.nio.file.*;
import java.util.List;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public class MixinTransformer {
    // Arguments: classes folder, mixin config
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        JsonObject config = JsonParser.parseString(Files.readString(classes.resolve(args[1]))).getAsJsonObject();
        for (String side : List.of("mixins", "client")) {
            for (JsonElement mixin : config.getAsJsonArray(side)) apply(classes, (config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/'));
        }
    }

    @SuppressWarnings("unchecked")
    static void apply(Path classes, String mixinName) throws Exception {
        ClassNode mixin = read(classes, mixinName);
        String targetName = ((List<Type>) value(mixin.invisibleAnnotations, "Mixin", "value")).get(0).getInternalName();
        ClassNode target = read(classes, targetName), remapped = new ClassNode();
        mixin.accept(new ClassRemapper(remapped, new SimpleRemapper(mixinName, targetName)));
        remapped.methods.removeIf(m -> m.name.equals("<init>"));
        if (target.methods.stream().anyMatch(m -> m.name.equals(remapped.methods.get(0).name))) return; // applied already
        target.interfaces.addAll(remapped.interfaces);
        target.fields.addAll(remapped.fields);
        for (MethodNode handler : remapped.methods) {
            List<String> methods = (List<String>) value(handler.invisibleAnnotations, "Inject", "method");
            for (MethodNode method : methods == null ? List.<MethodNode>of() : target.methods) {
                List<AnnotationNode> at = List.of((AnnotationNode) value(handler.invisibleAnnotations, "Inject", "at"));
                for (AbstractInsnNode insn : methods.contains(method.name) && (method.access & ACC_SYNTHETIC) == 0 ? method.instructions.toArray() : new AbstractInsnNode[0]) {
                    // Only HEAD and method-call targets are matched, the handler call going before
                    // each match; Mixin offers many more injection points.
                    boolean head = insn == method.instructions.getFirst() && value(at, "At", "value").equals("HEAD");
                    if (head || insn instanceof MethodInsnNode invoke && ("L" + invoke.owner + ";" + invoke.name + invoke.desc).equals(value(at, "At", "target"))) {
                        method.instructions.insertBefore(insn, call(targetName, method, handler));
                    }
                }
            }
            target.methods.add(handler);
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        Files.write(classes.resolve(targetName + ".class"), writer.toByteArray());
    }

    static InsnList call(String owner, MethodNode method, MethodNode handler) {
        InsnList call = new InsnList();
        // Loads this, so only instance methods can take a handler; Mixin also injects into static
        // methods.
        call.add(new VarInsnNode(ALOAD, 0));
        int slot = 1;
        for (Type argument : Type.getArgumentTypes(method.desc)) {
            call.add(new VarInsnNode(argument.getOpcode(ILOAD), slot));
            slot += argument.getSize();
        }
        String callbackInfo = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
        call.add(new TypeInsnNode(NEW, callbackInfo));
        call.add(new InsnNode(DUP));
        // A bare CallbackInfo; Mixin passes the method name and whether it is cancellable.
        call.add(new MethodInsnNode(INVOKESPECIAL, callbackInfo, "<init>", "()V"));
        call.add(new MethodInsnNode(INVOKESPECIAL, owner, handler.name, handler.desc));
        return call;
    }

    static ClassNode read(Path classes, String name) throws Exception {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(classes.resolve(name + ".class"))).accept(node, 0);
        return node;
    }

    static Object value(List<AnnotationNode> annotations, String name, String key) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            int index = annotation.desc.endsWith("/" + name + ";") ? annotation.values.indexOf(key) : -1;
            if (index >= 0) return annotation.values.get(index + 1);
        }
        return null;
    }
}
