/*
 * Describes one row of the AlleDorEntity table: a String primary key, a set of text and numeric
 * settings, a createAt long that the DAO sorts by, and an imagePath that the DAO can rewrite on
 * its own. equals, hashCode and toString each cover all 17 fields in declaration order. The
 * constructor refuses null for every String parameter.
 */
package app.alledor;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class AlleDorEntity {
    /**
     * This primary key is final, so the same entity cannot be moved to another key. A new object
     * with the same id replaces the stored row when it is inserted.
     */
    @PrimaryKey
    public final String id;
    /**
     * The remaining fields are public and mutable. The constructor's null checks apply only at
     * construction time, not to later assignments.
     */
    public String prompt;
    public String style;
    public String styleId;
    public int step;
    public float guidance;
    public int width;
    public int height;
    public String sampler;
    public long seed;
    public int seedRandom;
    public String inputImage;
    public float strength;
    public String model;
    public String negativePrompt;
    /**
     * The sort key for getAll, which lists rows from the largest value to the smallest.
     */
    public long createAt;
    public String imagePath;

    /**
     * Folds each field into the running value with the usual multiplier of 31, in the same field
     * order that equals uses.
     */
    @Override
    public final int hashCode() {
        int hash = this.id.hashCode() * 31;
        int withPrompt = (hash + this.prompt.hashCode()) * 31;
        int withStyle = (withPrompt + this.style.hashCode()) * 31;
        int withStep = ((withStyle + this.styleId.hashCode()) * 31 + this.step) * 31;
        // Floats are hashed through their bit pattern, so 0.0f and -0.0f hash differently. This
        // matches equals, which uses Float.compare.
        int withHeight = (((Float.floatToIntBits(this.guidance) + withStep) * 31 + this.width) * 31 + this.height) * 31;
        int withSampler = (withHeight + this.sampler.hashCode()) * 31;
        long seed = this.seed;
        // A long is folded by XOR-ing its high and low halves. For example, seed 0x100000002 gives
        // 0x100000003, which is cast to the int 3.
        int withSeedRandom = ((withSampler + (int) (seed ^ (seed >>> 32))) * 31 + this.seedRandom) * 31;
        int withInputImage = (withSeedRandom + this.inputImage.hashCode()) * 31;
        int withStrength = (Float.floatToIntBits(this.strength) + withInputImage) * 31;
        int withModel = (withStrength + this.model.hashCode()) * 31;
        int withNegativePrompt = (withModel + this.negativePrompt.hashCode()) * 31;
        long createAt = this.createAt;
        // imagePath is added last, without a trailing multiply by 31.
        return this.imagePath.hashCode() + (withNegativePrompt + (int) (createAt ^ (createAt >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AlleDorEntity(id=").append(id).append(", prompt=").append(prompt).append(", style=")
                .append(style).append(", styleId=").append(styleId).append(", step=").append(step)
                .append(", guidance=").append(guidance).append(", width=").append(width).append(", height=")
                .append(height).append(", sampler=").append(sampler).append(", seed=").append(seed)
                .append(", seedRandom=").append(seedRandom).append(", inputImage=").append(inputImage)
                .append(", strength=").append(strength).append(", model=").append(model)
                .append(", negativePrompt=").append(negativePrompt).append(", createAt=").append(createAt)
                .append(", imagePath=").append(imagePath).append(')').toString();
    }

    /**
     * All nine String parameters are checked and the constructor throws on null. The numeric
     * parameters accept any value, including zero and negatives.
     */
    public AlleDorEntity(String id, String prompt, String style, String styleId, int step, float guidance, int width,
                       int height, String sampler, long seed, int seedRandom, String inputImage, float strength, String model,
                       String negativePrompt, long createAt, String imagePath) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(styleId, "styleId");
        Intrinsics.checkNotNullParameter(sampler, "sampler");
        Intrinsics.checkNotNullParameter(inputImage, "inputImage");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.id = id;
        this.prompt = prompt;
        this.style = style;
        this.styleId = styleId;
        this.step = step;
        this.guidance = guidance;
        this.width = width;
        this.height = height;
        this.sampler = sampler;
        this.seed = seed;
        this.seedRandom = seedRandom;
        this.inputImage = inputImage;
        this.strength = strength;
        this.model = model;
        this.negativePrompt = negativePrompt;
        this.createAt = createAt;
        this.imagePath = imagePath;
    }

    /**
     * Compares field by field in declaration order and stops at the first difference, so two equal
     * objects also produce the same hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj fails this instanceof test and returns false. The class is final, so no
        // subclass can make the comparison asymmetric.
        if (!(obj instanceof AlleDorEntity)) {
            return false;
        }
        AlleDorEntity other = (AlleDorEntity) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prompt, other.prompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, other.style)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.styleId, other.styleId)) {
            return false;
        }
        if (this.step != other.step) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which is
        // consistent with the floatToIntBits hashing.
        if (Float.compare(this.guidance, other.guidance) != 0) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sampler, other.sampler)) {
            return false;
        }
        if (this.seed != other.seed) {
            return false;
        }
        if (this.seedRandom != other.seedRandom) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inputImage, other.inputImage)) {
            return false;
        }
        if (Float.compare(this.strength, other.strength) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, other.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativePrompt, other.negativePrompt)) {
            return false;
        }
        if (this.createAt != other.createAt) {
            return false;
        }
        return Intrinsics.areEqual(this.imagePath, other.imagePath);
    }
}
